/*
 * Calls APNSettingActivity.loadData on every tap; nothing here stops repeated taps.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

public class SyncClickListener implements View.OnClickListener {
    private final APNSettingActivity activity;

    public SyncClickListener(APNSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
