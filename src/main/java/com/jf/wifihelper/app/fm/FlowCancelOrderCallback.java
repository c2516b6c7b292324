/*
 * Handles a successful flow order cancel; the returned order is ignored and loadOrder is called
 * with the activity's orderStatus field to refresh the detail.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.util.ToastUtils;

/** Tells the action is done and reloads the order. */
public class FlowCancelOrderCallback implements Response.Listener<FlowOrder> {
    private final FlowOrderDetailActivity activity;

    public FlowCancelOrderCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FlowOrder order) {
        ToastUtils.show(activity, "订单已取消");
        activity.loadOrder(activity.orderStatus);
    }
}
