/*
 * SessionManager.setUser calls this with the new user, before the auth listeners are told.
 */
package com.jf.wifihelper.core;

import com.jf.wifihelper.model.User;

public interface UserChangeListener {
    void onUserChanged(User user);
}
