/*
 * Handles the server's coupon and activity answer for the flow order being confirmed.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.CouponAndActivity;
import com.jf.wifihelper.model.NewOrder;

/** Shows the coupon the server took and the price after the activity and the coupon. */
public class CreateOrderSuccessCallback implements Response.Listener<CouponAndActivity> {
    private final FlowOrderCommitActivity activity;
    private final NewOrder order;

    /**
     * couponId is accepted but not kept.
     */
    public CreateOrderSuccessCallback(FlowOrderCommitActivity activity, NewOrder order, String couponId) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onResponse(CouponAndActivity response) {
        // Stored so CouponChangeListener can list these coupons and reuse activityPreferential
        // later.
        activity.couponAndActivity = response;
        activity.couponView.showCoupon(response.coupon);
        // Only the activity discount is subtracted here, e.g. 50 minus 8 gives 42; the coupon goes
        // to updatePrice separately.
        activity.updatePrice(order.getTotalAmount() - response.activityPreferential, response.coupon);
    }
}
