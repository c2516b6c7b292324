/*
 * Handles a successful card receipt confirmation; the returned order is ignored and the detail is
 * refetched by activity.order.id, which must already be loaded.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.util.ToastUtils;

/** Tells the action is done and reloads the order. */
public class ConfirmReceiveCallback implements Response.Listener<CardOrder> {
    private final CardOrderDetailActivity activity;

    public ConfirmReceiveCallback(CardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardOrder order) {
        ToastUtils.show(activity, "已确认收卡");
        activity.loadOrder(activity.order.id);
    }
}
