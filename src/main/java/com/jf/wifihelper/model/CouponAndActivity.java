package com.jf.wifihelper.model;

import java.util.List;

/**
 * The usable coupons for a package and total, the chosen one, and the activity's discount.
 */
public class CouponAndActivity {
    public List<Coupon> coupons;
    public Coupon coupon;
    public double activityPreferential;
}
