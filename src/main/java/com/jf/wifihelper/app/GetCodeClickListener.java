/*
 * Click handler for the get-code button. It asks the activity to request a verification code.
 */
package com.jf.wifihelper.app;

import android.view.View;

public class GetCodeClickListener implements View.OnClickListener {

    private final PhoneBindActivity activity;

    public GetCodeClickListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVerifyCode();
    }
}
