package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.jf.wifihelper.model.VoipConfig;

/**
 * Keeps the VoIP config and shows its transfer number in the hotline text.
 */
public class VoipConfigListener implements Response.Listener<VoipConfig> {

    private final SoSoPhoneActivity activity;

    public VoipConfigListener(SoSoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(VoipConfig config) {
        activity.voipConfig = config;
        activity.initViews();
    }
}
