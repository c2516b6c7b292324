/*
 * Opens the APN setting steps screen for a tapped list item, passing the OrderApnMessage under
 * "apn_info"; long presses are accepted but do nothing.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.view.View;

import com.jf.wifihelper.adapter.BaseRecyclerAdapter;
import com.jf.wifihelper.model.OrderApnMessage;

/** Opens the setting steps of the tapped APN. */
public class ApnItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<OrderApnMessage> {
    private final APNSettingActivity activity;

    public ApnItemClickListener(APNSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, OrderApnMessage item, int pos) {
        Intent intent = new Intent(activity, APNSettingStepActivity.class);
        intent.putExtra("apn_info", item);
        // Started without a result, so nothing comes back to the APN list from this screen.
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, OrderApnMessage item, int pos) {
    }
}
