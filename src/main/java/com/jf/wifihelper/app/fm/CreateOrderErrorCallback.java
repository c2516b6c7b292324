/*
 * Handles a failed price request for the flow order, using the coupon id and order captured when
 * that request was made.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.util.ToastUtils;

/** A refused coupon is dropped and the price asked again without it; otherwise the full price shows. */
public class CreateOrderErrorCallback implements Response.ErrorListener {
    private final FlowOrderCommitActivity activity;
    private final String couponId;
    private final NewOrder order;

    public CreateOrderErrorCallback(FlowOrderCommitActivity activity, String couponId, NewOrder order) {
        this.activity = activity;
        this.couponId = couponId;
        this.order = order;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (couponId != null) {
            ToastUtils.show(activity, "该优惠券不可用");
            // The retry passes a null coupon, so its own failure lands in the else branch and no
            // further retry follows.
            activity.createOrder(null, order);
        } else {
            activity.couponView.showCoupon(null);
            // Full total with no activity discount, since no CouponAndActivity came back.
            activity.updatePrice(order.getTotalAmount(), null);
        }
    }
}
