// Stands in for the payment service: every payment answers unpaid unless a test sets it to paid.
package com.jf.billing;

import com.jf.wifihelper.model.OrderPay;

public class BillingService {

    public interface PayCallback {
        void onPayResult(OrderPay orderPay, boolean paid);
    }

    private static boolean paid;

    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void pay(OrderPay orderPay, PayCallback callback) {
        callback.onPayResult(orderPay, paid);
    }
}
