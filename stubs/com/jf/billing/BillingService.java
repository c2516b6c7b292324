// Stands in for the payment service: every payment answers unpaid unless a test sets it to paid.
package com.jf.billing;

import com.jf.wifihelper.model.OrderPay;

public class BillingService {

    public interface PayCallback {
        void onPayResult(OrderPay orderPay, boolean paid);
    }

    /** Only test code (in this package, under src/test) sets it. */
    static boolean paid;

    public static void pay(OrderPay orderPay, PayCallback callback) {
        callback.onPayResult(orderPay, paid);
    }
}
