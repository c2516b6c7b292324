/*
 * Takes a delivery order through payment and shipping on the stub server. It then opens the
 * order's tracking screen from the detail screen and checks the first two traces in list order.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.view.ViewGroup;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.model.CardOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogisticActivityTest extends Mall {

    @Test
    public void tracksAShippedOrderToItsTraces() throws Exception {
        login();
        CardOrder order = order("上海市人民路1号");
        TestServer.server.markPaid(order.id);
        TestServer.server.shipCardOrder(order.id);
        CardOrderDetailActivity detail = launch(CardOrderDetailActivity.class, new Intent().putExtra("CardOrder", order));
        settle();
        click(detail, R.id.button_track_logistics);
        LogisticActivity activity = launch(LogisticActivity.class, shadowOf(detail).getNextStartedActivity());
        settle();
        // The traces list is the first child of the logistic layout, and only the first line of
        // each row is compared.
        ViewGroup list = (ViewGroup) activity.logisticListLayout.getChildAt(0);
        assertEquals("仓库 转运中心", row(list, 0).split("\n")[0] + " " + row(list, 1).split("\n")[0]);
    }
}
