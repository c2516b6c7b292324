/*
 * Click handler for the voice-code control. It uses the same requestVerifyCode call as the
 * get-code button, with no argument telling the two apart.
 */
package com.jf.wifihelper.app;

import android.view.View;

public class VoiceCodeClickListener implements View.OnClickListener {

    private final PhoneBindActivity activity;

    public VoiceCodeClickListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
