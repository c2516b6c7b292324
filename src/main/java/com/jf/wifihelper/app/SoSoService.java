/*
 * Started service that listens for Wi‑Fi scan events over EventBus. When Wi‑Fi is not connected, a
 * user is logged in and push is enabled, it posts one notification if APPushLog approves any
 * scanned SSID. Registering in onCreate and unregistering in onDestroy bound the period in which
 * onEvent can be called. showNotification builds the notification that opens HomeActivity.
 */
package com.jf.wifihelper.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.jf.wifihelper.R;
import com.jf.wifihelper.core.PushSettings;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.db.APPushLog;
import com.jf.wifilib.service.WifiMonitor;
import com.jf.wifilib.util.ApRecordUtils;
import com.jf.wifilib.util.ConnectivityUtils;

//每来获取到新的AP的时候就来看看有没有新增加的安全AP
public class SoSoService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2 finds this handler by its onEvent name and its event parameter type.
     */
    public void onEvent(WifiMonitor.WifiScanEvent event) {
        NetworkInfo netInfo = ConnectivityUtils.getNetworkInfo(this, ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo counts as not connected, so the check also runs when no Wi‑Fi info is
        // available.
        if (netInfo == null || !netInfo.isConnected()){
            if (SessionManager.getInstance().getUser() != null && PushSettings.isPushEnabled()){
                boolean shouldPush = false;
                // There is no break, so push is called for every scanned SSID even after
                // shouldPush has become true, and each SSID is checked before push is called for
                // it.
                for (APInfoRecord ap : ApRecordUtils.toRecords(event.aps)){
                    if (APPushLog.shouldPush(ap.ssid)){
                        shouldPush = true;
                    }
                    APPushLog.push(ap.ssid);
                }
                if (shouldPush){
                    showNotification();
                }
            }

        }

    }

    public void showNotification(){
        Intent intent = new Intent(this,HomeActivity.class);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and refreshes its
        // extras on each call.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // The later setDefaults call replaces the earlier one, so the notification takes only
        // sound and lights from the defaults.
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("附近有可用的安全WiFi，可放心连接")
                .setContentTitle("嗖嗖上网")
                .setContentText("附近有可用的安全WiFi，可放心连接")
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pIntent);

        NotificationManager nm = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        nm.notify(1, notification);
    }




}
