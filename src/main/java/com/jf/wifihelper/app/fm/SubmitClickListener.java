/*
 * Routes a tap on its view to FlowOrderCommitActivity.submitOrder and keeps the activity only for
 * that call.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    private final FlowOrderCommitActivity activity;

    public SubmitClickListener(FlowOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
