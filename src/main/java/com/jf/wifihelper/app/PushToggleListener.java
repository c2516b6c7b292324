/*
 * Change listener for the push switch. It writes the new checked state straight into PushSettings
 * on every toggle.
 */
package com.jf.wifihelper.app;

import android.widget.CompoundButton;

import com.jf.wifihelper.core.PushSettings;

/**
 * Stores the push toggle's state as the push setting.
 */
public class PushToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final UserCenterActivity activity;

    public PushToggleListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the isChecked value is used. The activity and the button are not read here.
        PushSettings.setPushEnabled(isChecked);
    }
}
