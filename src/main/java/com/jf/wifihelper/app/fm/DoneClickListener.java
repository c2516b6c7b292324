/*
 * Closes the pay-success screen when its done button, or any view it is set on, is clicked.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

public class DoneClickListener implements View.OnClickListener {
    private final FlowOrderPaySuccessActivity activity;

    public DoneClickListener(FlowOrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
