/*
 * Reuses the phone binding screen to change the bound number, hiding the voice-code and login-hint
 * views and going back when onPhoneBound is called.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.view.View;

public class ChangePhoneActivity extends PhoneBindActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更换绑定手机");
        addBackButton();
        submitButton.setText("");
        voiceCodeView.setVisibility(View.GONE);
        loginHintView.setVisibility(View.GONE);
    }

    public void onPhoneBound() {
        onBackPressed();
    }

}
