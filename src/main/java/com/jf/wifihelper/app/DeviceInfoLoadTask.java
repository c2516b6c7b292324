/*
 * Loads the device IMEI in doInBackground, which AsyncTask runs on a worker thread. The value is
 * returned as the task's result.
 */
package com.jf.wifihelper.app;

import android.os.AsyncTask;

import com.jf.common.util.DeviceUtils;

/**
 * Reads the device's IMEI off the main thread.
 */
public class DeviceInfoLoadTask extends AsyncTask<Void, Void, String> {

    private final PhoneBindActivity activity;

    public DeviceInfoLoadTask(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return DeviceUtils.getImei(activity);
    }
}
