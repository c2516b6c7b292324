/*
 * Opens MineCardOrderActivity on a tap. Nothing here finishes CardOrderCommitActivity, so it stays
 * beneath the new screen.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.view.View;

public class RecordClickListener implements View.OnClickListener {
    private final CardOrderCommitActivity activity;

    public RecordClickListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MineCardOrderActivity.class));
    }
}
