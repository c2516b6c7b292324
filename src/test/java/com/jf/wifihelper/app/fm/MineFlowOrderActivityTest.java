/*
 * Commits a flow order, then checks the order list screen: the order appears on the first tab and
 * the second tab is empty. Tapping the order starts the detail screen with its id and status 1-1,
 * and the detail lists two items with the unpaid layout visible.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.FlowOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFlowOrderActivityTest {
    /**
     * Set from the commit callback, which can assign a field but not a local variable.
     */
    FlowOrder order;

    @Test
    public void committedOrderIsListedUnderOngoingAndOpensItsDetail() throws Exception {
        TestServer.start();
        TestServer.login();
        FlowOrderApi.commitOrder("p1", "1", "7", SessionManager.getInstance().getUser().id, null, "ali",
                o -> order = o, null);
        // Settle lets the commit reply arrive, so order is set before it is compared.
        TestServer.settle();
        MineFlowOrderActivity activity = Robolectric.buildActivity(MineFlowOrderActivity.class).setup().get();
        TestServer.settle();
        // The tab at index 1 shows its empty view.
        assertEquals(View.VISIBLE, activity.pagerAdapter.getItem(1).getView().findViewById(R.id.empty_view).getVisibility());
        // The tab at index 0 holds the committed order as its only row.
        RecyclerView list = (RecyclerView) activity.pagerAdapter.getItem(0).getView().findViewById(R.id.order_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(order.orderInfo.id, intent.getStringExtra("orderId"));
        assertEquals("1-1", intent.getStringExtra("orderStatus"));
        FlowOrderDetailActivity detail = Robolectric.buildActivity(FlowOrderDetailActivity.class, intent).setup().get();
        TestServer.settle();
        assertEquals(2, detail.orderAdapter.getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_unpaid).getVisibility());
    }
}
