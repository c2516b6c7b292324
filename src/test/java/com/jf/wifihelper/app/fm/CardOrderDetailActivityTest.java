/*
 * Places card orders through Mall.order and checks the list and detail screens. It covers the list
 * row, the detail's visible action layout, the cancel round trip, recovery from a failed first
 * list load, and the layout chosen for each receive_status. shown() writes the visible layouts as
 * their 1-based positions, followed by the button label and the status text.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifihelper.model.CardOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardOrderDetailActivityTest extends Mall {
    private CardOrderDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        login();
    }

    /** Shown action layouts (1 wait pay .. 6 expired), refund label, status text. */
    private String shown() {
        ViewGroup layouts = activity.findViewById(R.id.layout_status);
        String shown = "";
        for (int i = 0; i < layouts.getChildCount(); i++) {
            shown += layouts.getChildAt(i).isShown() ? i + 1 : "";
        }
        return shown + text(activity, R.id.button_apply_refund) + text(activity, R.id.textview_orderstatus);
    }

    @Test
    public void listsOrdersAndCancelsOneInItsDetail() throws Exception {
        // A null address places a self-pick order.
        CardOrder placed = order(null);
        MineCardOrderActivity list = launch(MineCardOrderActivity.class, null);
        settle();
        // The row holds the order's bizCode, its status and its amount.
        assertEquals(placed.bizCode + "  待发货\n¥0.00", row(list.recyclerView, 0));
        list.recyclerView.getChildAt(0).performClick();
        activity = launch(CardOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        settle();
        // An order waiting to ship shows only layout 2, with the 取消订单 label.
        assertEquals("2取消订单待发货", shown());
        assertEquals("ali", text(activity, R.id.textview_pay_info));
        click(activity, R.id.button_apply_refund);
        settle();
        // After the cancel reply, the detail switches to layout 6 and status 已取消.
        assertEquals("6取消订单已取消", shown());
    }

    @Test
    public void aFailedFirstLoadStillShowsTheListOnResume() throws Exception {
        order(null);
        String base = ServerConfig.getBaseUrl();
        // Pointing the base URL at a missing path makes the list's first load fail.
        ServerConfig.setBaseUrl(base + "/gone");
        ActivityController<MineCardOrderActivity> list = Robolectric.buildActivity(MineCardOrderActivity.class).setup();
        settle();
        ServerConfig.setBaseUrl(base);
        // After the URL is restored, a pause and resume must reload the list and show the one
        // order.
        list.pause().resume();
        settle();
        assertEquals(View.VISIBLE, list.get().recyclerView.getVisibility());
        assertEquals(1, list.get().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eachStatusShowsItsActionLayout() throws Exception {
        // The launched order only gives the screen a starting state; every later check feeds
        // updateStatus directly.
        activity = launch(CardOrderDetailActivity.class, new Intent().putExtra("CardOrder", order("北京市")));
        // Codes 1 to 6 show the layout with the same number, 7 and 8 fall back to layout 6, and 9
        // shows none.
        String[] layouts = {"1", "2", "3", "4", "5", "6", "6", "6", ""};
        CardOrder order = new CardOrder();
        order.pay_amount = "0.01";
        for (int i = 0; i < layouts.length; i++) {
            order.receive_status = String.valueOf(i + 1);
            activity.updateStatus(order);
            // Here the label and status text read 申请退款 and 待支付 for every code, unlike the ¥0.00
            // order in the first test.
            assertEquals(layouts[i] + "申请退款待支付", shown());
        }
    }
}
