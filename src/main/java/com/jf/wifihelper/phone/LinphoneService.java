/*
 * A started service that cannot be bound. onCreate records the running instance and refreshes the
 * core's registrations. START_STICKY asks the system to recreate the service after it is killed.
 */
package com.jf.wifihelper.phone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service that keeps the VoIP core alive.
 */
public class LinphoneService extends Service {

    public static int launchFlag;
    private static LinphoneService instance;

    /**
     * True between onCreate and onDestroy, because instance is set and cleared in those two
     * methods.
     */
    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        launchFlag = 1;
        PhoneManager.getInstance().refresh();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
