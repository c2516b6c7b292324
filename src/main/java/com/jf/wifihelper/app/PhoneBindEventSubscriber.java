package com.jf.wifihelper.app;

import com.jf.wifilib.service.SMSMonitor;

/**
 * Fills the code field with the code of an incoming SMS.
 */
public class PhoneBindEventSubscriber {

    private final PhoneBindActivity activity;

    public PhoneBindEventSubscriber(PhoneBindActivity activity) {
        this.activity = activity;
    }

    public void onEvent(SMSMonitor.SMSCodeEvent event) {
        activity.codeInput.setText(event.getCode());
    }
}
