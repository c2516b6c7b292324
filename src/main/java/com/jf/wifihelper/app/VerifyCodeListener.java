package com.jf.wifihelper.app;

import com.android.volley.Response;

/**
 * The code was sent: the code field takes the focus.
 */
public class VerifyCodeListener implements Response.Listener<String> {

    private final PhoneBindActivity activity;

    public VerifyCodeListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.codeInput.requestFocus();
    }
}
