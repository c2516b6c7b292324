/*
 * Starts the get-card flow from the bind screen's hostActivity, not from the bind screen object
 * itself.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.jf.wifihelper.core.LogisticsRouter;

public class GetCardClickListener implements View.OnClickListener {
    private final BindCardActivity activity;

    public GetCardClickListener(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogisticsRouter.openGetCard(activity.hostActivity);
    }
}
