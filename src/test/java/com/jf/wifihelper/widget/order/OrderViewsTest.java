/*
 * Builds the order views with only a context and binds a card order or a new flow order to them.
 * It then checks the text they show and OrderPayView's starting pay way.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.model.DayPassPackage;
import com.jf.wifihelper.model.NewOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderViewsTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void viewsMadeInCodeBindTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        CardOrder order = new CardOrder();
        order.total_amount = "28.00";
        // Receive status "2" is expected to show as awaiting shipment.
        order.receive_status = "2";
        OrderDetailInfoView info = new OrderDetailInfoView(context);
        info.bindOrder(order);
        assertEquals("待发货", text(info, R.id.textview_orderstatus));
        OrderDetailCardView card = new OrderDetailCardView(context);
        card.bindOrder(order);
        // The total "28.00" is expected as ¥28, without the zero decimals.
        assertEquals("¥28", text(card, R.id.textview_total));

        NewOrder newOrder = new NewOrder();
        newOrder.dayPassPackage = new DayPassPackage();
        // Only the day pass's name is set; the flow view is expected to show it as the category.
        newOrder.dayPassPackage.name = "日本5天";
        OrderFlowView flow = new OrderFlowView(context);
        flow.bindOrder(newOrder);
        assertEquals("日本5天", text(flow, R.id.textview_category));
        assertEquals("ali", new OrderPayView(context).getPayWay());
    }
}
