/*
 * Login through the phone binding flow: when onPhoneBound is called it routes onward via
 * LogisticsRouter and finishes this screen.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;

import com.jf.wifihelper.core.LogisticsRouter;

/**
 * 登录页面
 */
public class LoginActivity extends PhoneBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitButton.setText("");
        setTitle("");
    }

    @Override
    public void onPhoneBound() {
        LogisticsRouter.route(this);
        finish();
    }
}
