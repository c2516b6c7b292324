/*
 * Keeps itself in a static field from the end of onCreate until the start of onDestroy, so
 * getService() only hands out an instance whose monitors already exist. START_STICKY asks the
 * system to restart it after it is killed, and returning null from onBind rejects binding.
 */
package com.jf.wifilib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service that keeps the WiFi and location monitors running; getService() is null while it is not.
 */
public class WifiLibService extends Service {

    private static WifiLibService service;

    public WifiMonitor wifiMonitor;
    public LocationMonitor locationMonitor;

    public static WifiLibService getService() {
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationMonitor = new LocationMonitor(this);
        wifiMonitor = new WifiMonitor(this);
        wifiMonitor.start();
        service = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        service = null;
        wifiMonitor.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
