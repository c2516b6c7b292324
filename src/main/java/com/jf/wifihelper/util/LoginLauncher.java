package com.jf.wifihelper.util;

import android.content.Context;
import android.content.Intent;

import com.jf.wifihelper.app.LoginActivity;

/**
 * Opens the login screen from anywhere; the Application hands over its context at the start.
 */
public class LoginLauncher {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void launch() {
        appContext.startActivity(new Intent(appContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
