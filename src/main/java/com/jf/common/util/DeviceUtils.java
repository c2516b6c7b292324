/*
 * Static helpers that read device facts from Android system services: screen size and density
 * conversion from display metrics, the app's version name, telephony identifiers and network type,
 * and the model name. Each call looks its source up afresh and nothing is cached.
 */
package com.jf.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceUtils {

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ScreenSize(dm.widthPixels, dm.heightPixels);
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 3dip at
        // density 1.5 is 4.5 and gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static String getVersionName(Context context) {
        // A NameNotFoundException yields an empty string instead of propagating to the caller.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(Context context) {
        // Without the phone-state permission these reads throw SecurityException, which is caught
        // here so callers get an empty string instead.
        try {
            return telephony(context).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The radio technology of the data network, e.g. "LTE". */
    public static String getTechnologyName(Context context) {
        // Only the listed types are grouped, so EDGE gives 2G and HSDPA gives 3G. Any other
        // network type, including an unknown one, maps to UNKNOWN.
        switch (telephony(context).getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G";
            default:
                return "UNKNOWN";
        }
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
