/*
 * Handles a successful refund request on the flow order detail; the returned order is ignored and
 * loadOrder is called with the activity's orderStatus field.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.util.ToastUtils;

/** Tells the action is done and reloads the order. */
public class FlowApplyRefundCallback implements Response.Listener<FlowOrder> {
    private final FlowOrderDetailActivity activity;

    public FlowApplyRefundCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FlowOrder order) {
        ToastUtils.show(activity, "申请已提交");
        activity.loadOrder(activity.orderStatus);
    }
}
