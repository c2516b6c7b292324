/*
 * After a successful delete, toasts and closes the card order detail instead of reloading it as
 * the other action callbacks do; the response is ignored.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.util.ToastUtils;

/** The deleted order's screen closes. */
public class DeleteOrderCallback implements Response.Listener<CardOrder> {
    private final CardOrderDetailActivity activity;

    public DeleteOrderCallback(CardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardOrder order) {
        ToastUtils.show(activity, "订单已删除");
        activity.finish();
    }
}
