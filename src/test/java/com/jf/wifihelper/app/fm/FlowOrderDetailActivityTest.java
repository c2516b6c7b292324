/*
 * Forces a series of flow order states into the detail screen and reads which of five layouts are
 * visible. layoutsOf parses a JSON order with Gson and calls updateStatus. It then writes one
 * digit per layout in the order pending, unpaid, paying, refund, shipping, and appends the refund
 * text when the refund layout is shown.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.model.FlowOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FlowOrderDetailActivityTest {
    FlowOrderDetailActivity activity;

    String layoutsOf(String status, int payment, double payable, String son) {
        // Unquoted keys and single quotes parse because Gson's fromJson reads leniently.
        activity.updateStatus(new Gson().fromJson("{orderInfo:{orderStatus:'" + status + "',paymentStatus:" + payment
                + ",payableTotalAmount:" + payable + "},sonOrderList:[{packageStatus:'" + son + "'}]}", FlowOrder.class));
        String shown = "";
        for (int id : new int[]{R.id.layout_pending, R.id.layout_unpaid, R.id.layout_paying, R.id.layout_refund, R.id.layout_shipping}) {
            shown += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown.charAt(3) == '1' ? shown + ((TextView) activity.findViewById(R.id.text_refund)).getText() : shown;
    }

    @Test
    public void statusAndPaymentCodePickTheLayout() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(FlowOrderDetailActivity.class,
                new Intent().putExtra("orderId", "none").putExtra("orderStatus", "1-1")).setup().get();
        // Settle lets the screen's own load of order none finish before states are forced.
        TestServer.settle();
        assertEquals("11000", layoutsOf("1-1", 100, 5, "100"));
        assertEquals("10100", layoutsOf("1-3", 110, 5, "100"));
        // The two refund rows differ in status and payable amount, and they get different labels.
        assertEquals("10010申请退款", layoutsOf("1-2", 200, 5, "200"));
        assertEquals("10010取消订单", layoutsOf("1-4", 200, 0, "200"));
        // Only the son package status differs from the first 1-2 refund row, and this status hides
        // every layout.
        assertEquals("00000", layoutsOf("1-2", 200, 5, "110"));
        assertEquals("00000", layoutsOf("1-2", 210, 5, "310"));
        // Only the order status differs from the row above, and 2-2 shows the pending and shipping
        // layouts.
        assertEquals("10001", layoutsOf("2-2", 210, 5, "310"));
    }
}
