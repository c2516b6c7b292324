/*
 * Handles a successful refund request on the card order screen.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.util.ToastUtils;

/** Tells the action is done and reloads the order. */
public class ApplyRefundCallback implements Response.Listener<CardOrder> {
    private final CardOrderDetailActivity activity;

    public ApplyRefundCallback(CardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardOrder order) {
        ToastUtils.show(activity, "申请已提交");
        // The response body is ignored; the reload reads activity.order.id, so the activity must
        // still hold a loaded order.
        activity.loadOrder(activity.order.id);
    }
}
