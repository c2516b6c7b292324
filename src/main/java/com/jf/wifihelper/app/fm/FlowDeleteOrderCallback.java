/*
 * After a successful delete, toasts and closes the flow order detail instead of reloading it; the
 * returned order is ignored.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.util.ToastUtils;

/** The deleted order's screen closes. */
public class FlowDeleteOrderCallback implements Response.Listener<FlowOrder> {
    private final FlowOrderDetailActivity activity;

    public FlowDeleteOrderCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FlowOrder order) {
        ToastUtils.show(activity, "订单已删除");
        activity.finish();
    }
}
