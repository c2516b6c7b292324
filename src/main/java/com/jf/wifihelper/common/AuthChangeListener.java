/*
 * SessionManager calls this with a fresh Auth whenever the user, member or balance is set.
 */
package com.jf.wifihelper.common;

import com.jf.wifihelper.model.Auth;

public interface AuthChangeListener {
    void onAuthChanged(Auth auth);
}
