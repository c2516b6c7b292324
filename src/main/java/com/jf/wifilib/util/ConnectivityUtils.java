/*
 * Looks up the system ConnectivityManager on every call and returns its NetworkInfo for one type,
 * for example ConnectivityManager.TYPE_WIFI.
 */
package com.jf.wifilib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {

    public static NetworkInfo getNetworkInfo(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(type);
    }
}
