/*
 * Opens the flow order confirm screen for package p2 at a total of 68. It checks the prices before
 * and after picks in the coupon dialog, then submits the order. Each settle lets the stub server
 * answer before the prices or the toast are read.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.widget.TextView;

import com.jf.billing.BillingService;
import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.model.OrderFlowPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlowOrderCommitActivityTest {
    FlowOrderCommitActivity activity;

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void couponRepricesAndTheOrderGoesToPay() throws Exception {
        TestServer.start();
        TestServer.login();
        NewOrder order = new NewOrder();
        order.orderFlowPackage = new OrderFlowPackage();
        order.orderFlowPackage.packageId = "p2";
        order.orderFlowPackage.totalAmount = 68;
        activity = Robolectric.buildActivity(FlowOrderCommitActivity.class,
                new Intent().putExtra("new_order", order)).setup().get();
        TestServer.settle();
        // Before any pick, pay amount and discount already add up to the total: 48.96 + 19.04 =
        // 68.
        assertEquals("¥68", text(R.id.text_total_price));
        assertEquals("¥48.96", text(R.id.text_pay_amount));
        assertEquals("¥19.04", text(R.id.text_discount));

        activity.findViewById(R.id.layout_coupon).performClick();
        // Picking the first coupon reprices the order to 51.2 + 16.8 = 68.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestServer.settle();
        assertEquals("¥51.2", text(R.id.text_pay_amount));
        assertEquals("¥16.8", text(R.id.text_discount));
        activity.findViewById(R.id.layout_coupon).performClick();
        // The fourth entry gives 61.2 + 6.8 = 68; the smaller discount shows that a pick replaces
        // the previous one rather than adding to it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        TestServer.settle();
        assertEquals("¥61.2", text(R.id.text_pay_amount));
        assertEquals("¥6.8", text(R.id.text_discount));

        activity.findViewById(R.id.button_submit).performClick();
        TestServer.settle();
        // The pay step's unpaid result is reported in a toast, and the screen finishes.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
