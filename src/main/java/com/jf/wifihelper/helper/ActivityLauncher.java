package com.jf.wifihelper.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the QR scanner of the device; the scan comes back to onActivityResult with request code
 * 200 and the text under "k_qrcode".
 */
public class ActivityLauncher {

    public static void startQrScan(Activity activity) {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        activity.startActivityForResult(intent, 200);
    }
}
