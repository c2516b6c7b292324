/*
 * Lists the order's available coupons plus a no-coupon entry in a dialog; a pick either asks
 * createOrder to price that coupon or prices the order locally without one.
 */
package com.jf.wifihelper.app.fm;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jf.wifihelper.listener.OrderCouponListener;
import com.jf.wifihelper.model.Coupon;
import com.jf.wifihelper.util.ToastUtils;

import java.util.List;

/** Offers the coupons the server returned (or none) and asks the server again with the pick. */
public class CouponChangeListener implements OrderCouponListener, DialogInterface.OnClickListener {
    private final FlowOrderCommitActivity activity;

    public CouponChangeListener(FlowOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponClick() {
        // A null answer, a null list or an empty list all end with the no-coupon toast and no
        // dialog.
        if (activity.couponAndActivity == null || activity.couponAndActivity.coupons == null
                || activity.couponAndActivity.coupons.isEmpty()) {
            ToastUtils.show(activity, "暂无可用优惠券");
            return;
        }
        List<Coupon> coupons = activity.couponAndActivity.coupons;
        // One extra slot holds the no-coupon entry: with 2 coupons, names has 3 entries and index
        // 2 means none.
        String[] names = new String[coupons.size() + 1];
        for (int i = 0; i < coupons.size(); i++) {
            names[i] = coupons.get(i).name;
        }
        names[coupons.size()] = "不使用优惠券";
        new AlertDialog.Builder(activity).setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<Coupon> coupons = activity.couponAndActivity.coupons;
        if (which < coupons.size()) {
            // The coupon goes back to the server; CreateOrderSuccessCallback or
            // CreateOrderErrorCallback settles the price.
            activity.createOrder(coupons.get(which).id, activity.order);
        } else {
            // No coupon: the price after the activity alone, and none is sent on submit.
            activity.couponView.showCoupon(null);
            // E.g. a total of 30 with activityPreferential 5 shows 25.
            activity.updatePrice(activity.order.getTotalAmount() - activity.couponAndActivity.activityPreferential, null);
        }
    }
}
