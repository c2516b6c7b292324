/*
 * Shows toasts. The three two-argument methods all show a short toast; only the three-argument
 * form with longToast set to true shows a long one.
 */
package com.jf.wifihelper.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showToast(Context context, String message, boolean longToast) {
        Toast.makeText(context, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
