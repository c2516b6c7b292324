/*
 * Checks CouponCalculator.calculatePayAmount with no coupon and with coupon types 1 to 3, using
 * pay to build each coupon.
 */
package com.jf.wifihelper.util;

import com.jf.wifihelper.model.Coupon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CouponCalculatorTest {

    static double pay(double amount, int type, double discount, double off) {
        Coupon coupon = new Coupon();
        coupon.type = type;
        coupon.discount = discount;
        coupon.amount = off;
        return CouponCalculator.calculatePayAmount(amount, coupon);
    }

    @Test
    public void eachCouponTypeTakesItsShare() {
        assertEquals(61.2, CouponCalculator.calculatePayAmount(61.2, null), 0);
        assertEquals(51.2, pay(61.2, 1, 0, 10), 0);
        assertEquals(56.2, pay(61.2, 2, 0, 5), 0);
        // Type 3 pays the rate: 61.2 × 0.8 = 48.96.
        assertEquals(48.96, pay(61.2, 3, 0.8, 0), 0);
        // 5 off on 3 is expected to give 0, not -2.
        assertEquals(0, pay(3, 2, 0, 5), 0);
    }
}
