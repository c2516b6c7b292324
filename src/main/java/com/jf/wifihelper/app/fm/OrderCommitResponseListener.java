/*
 * Handles the server's answer to a card order commit made on CardOrderCommitActivity. The sum of
 * the two fee strings decides between the success screen and payment through OrderActionHelper.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;

import com.android.volley.Response;
import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.util.OrderPayParams;

/** A free order is claimed at once; one with a price goes to be paid. */
public class OrderCommitResponseListener implements Response.Listener<CardOrder> {
    private final CardOrderCommitActivity activity;

    public OrderCommitResponseListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardOrder order) {
        // Both fee strings must parse as numbers. For example, "0.00" and "0" sum to 0.0 and take
        // the free path, while "10" and "0" go to payment.
        if (Double.parseDouble(order.card_fee) + Double.parseDouble(order.mail_fee) == 0) {
            Intent intent = new Intent(activity, CardGetSuccessActivity.class);
            intent.putExtra("cardfee", order.card_fee);
            intent.putExtra("postage", order.mail_fee);
            activity.startActivity(intent);
            // Finishing removes the commit screen, so going back does not return to it.
            activity.finish();
        } else {
            OrderActionHelper.payCardOrder(activity, OrderPayParams.fromCardOrder(order));
        }
    }
}
