/*
 * Starts the get-card flow from the apply-new-card screen itself, where GetCardClickListener
 * starts it from the bind screen's hostActivity.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.jf.wifihelper.core.LogisticsRouter;

public class ApplyCardClickListener implements View.OnClickListener {
    private final ApplyNewCardActivity activity;

    public ApplyCardClickListener(ApplyNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogisticsRouter.openGetCard(activity);
    }
}
