/*
 * Reacts to the card order form's delivery choices: the mode switches refresh prices, the address
 * row opens the address list and the self-pick row shows pickup sites.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;

import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.listener.OrderCommitListener;

/** Mail charges the postage, self-pick does not; the address is picked in the address list. */
public class DeliverOrderListener implements OrderCommitListener {
    private final CardOrderCommitActivity activity;

    public DeliverOrderListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMailModeSelected() {
        activity.refreshPrices(true);
    }

    @Override
    public void onSelfPickModeSelected() {
        activity.refreshPrices(false);
    }

    @Override
    public void onAddressClick() {
        Intent intent = new Intent(activity, AddrManageActivity.class);
        // The current address is passed so the address list knows the present selection.
        intent.putExtra("current_selected_address", activity.deliveryView.getAddress());
        // Request code 10001 is how the form recognizes the picked address on return.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public void onSelfPickClick() {
        OrderActionHelper.showSelfPickupSites(activity);
    }
}
