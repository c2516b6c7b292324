package com.jf.wifihelper.util;

import com.jf.wifihelper.model.Coupon;

/** What is left to pay after a coupon: type 3 takes its discount rate, other types take their amount off. */
public class CouponCalculator {

    public static double calculatePayAmount(double payAmount, Coupon coupon) {
        if (coupon == null) {
            return payAmount;
        }
        double amount = coupon.type == 3 ? payAmount * coupon.discount : payAmount - coupon.amount;
        return Math.max(0, Math.round(amount * 100) / 100.0);
    }
}
