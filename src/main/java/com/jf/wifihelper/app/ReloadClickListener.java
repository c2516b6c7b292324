/*
 * Click handler for the reload control. It asks the activity to retry its load.
 */
package com.jf.wifihelper.app;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

    private final BaseReloadActivity activity;

    public ReloadClickListener(BaseReloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryLoad();
    }
}
