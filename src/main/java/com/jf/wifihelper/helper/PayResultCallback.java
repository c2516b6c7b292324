/*
 * Chooses the screen to show after BillingService reports a payment. It tells card orders from
 * flow orders only by whether orderPay.cardOrder is set.
 */
package com.jf.wifihelper.helper;

import android.content.Context;
import android.content.Intent;

import com.jf.billing.BillingService;
import com.jf.wifihelper.app.fm.CardGetSuccessActivity;
import com.jf.wifihelper.app.fm.FlowOrderPaySuccessActivity;
import com.jf.wifihelper.model.OrderPay;
import com.jf.wifihelper.util.ToastUtils;

/** A paid card order opens the card result, a paid flow order its pay result; unpaid is told. */
public class PayResultCallback implements BillingService.PayCallback {
    private final Context context;

    public PayResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPayResult(OrderPay orderPay, boolean paid) {
        if (!paid) {
            ToastUtils.show(context, "订单未支付");
        } else if (orderPay.cardOrder != null) {
            // Uses the same "cardfee" and "postage" keys as the free path in
            // OrderCommitResponseListener, so both paths give the success screen the same extras.
            // Unlike that path, no activity is finished here.
            context.startActivity(new Intent(context, CardGetSuccessActivity.class)
                    .putExtra("cardfee", orderPay.cardOrder.card_fee).putExtra("postage", orderPay.cardOrder.mail_fee));
        } else {
            context.startActivity(new Intent(context, FlowOrderPaySuccessActivity.class).putExtra("orderNo", orderPay.orderNo));
        }
    }
}
