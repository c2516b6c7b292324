/*
 * Reads the Wi-Fi MAC address through a WifiManager taken from the application context, not from
 * the caller's context.
 */
package com.jf.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtils {

    public static String getMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }
}
