package com.jf.wifihelper.app;

import android.content.Intent;

import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.api.Api;
import com.jf.wifihelper.util.LoginLauncher;
import com.jf.wifilib.service.WifiLibService;
import com.orm.SugarApp;

/**
 * The start: Sugar's database (SugarApp), the stored preferences and the request queue, then the
 * WiFi and safe-WiFi notice services.
 */
public class SoSoApplication extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
        LoginLauncher.init(this);
        Api.init(this);
        startService(new Intent(this, WifiLibService.class));
        startService(new Intent(this, SoSoService.class));
    }
}
