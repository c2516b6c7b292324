package com.jf.wifihelper.listener;

/** Told when the coupon row is tapped. */
public interface OrderCouponListener {
    void onCouponClick();
}
