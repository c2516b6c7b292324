/*
 * Routes a tap on its view to CardOrderCommitActivity.submitOrder and keeps the activity only for
 * that call.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

public class PayClickListener implements View.OnClickListener {
    private final CardOrderCommitActivity activity;

    public PayClickListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
