/*
 * Stores the fetched card fee on the order form, swaps the spinner for the content and shows the
 * fee.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.android.volley.Response;
import com.jf.wifihelper.model.CardFee;

public class CardFeeResponseListener implements Response.Listener<CardFee> {
    private final CardOrderCommitActivity activity;

    public CardFeeResponseListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardFee fee) {
        // Stored before showFee and refreshPrices run, so anything they read from activity.cardFee
        // is already this fee.
        activity.cardFee = fee;
        activity.progressBar.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.showFee(fee);
        // Only deliver mode 2 triggers a refresh here, with false as DeliverOrderListener passes
        // for self-pick.
        if (activity.getDeliverMode() == 2) {
            // Self-pick charges no postage.
            activity.refreshPrices(false);
        }
    }
}
