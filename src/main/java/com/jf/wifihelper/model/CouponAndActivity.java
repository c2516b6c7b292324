package com.jf.wifihelper.model;

import java.util.List;

/**
 * The usable coupons for a package and total, the chosen one, and the amount left after the activity.
 */
public class CouponAndActivity {
    public List<Coupon> coupons;
    public Coupon coupon;
    public double activityPreferential;
    public double payAmount;
}
