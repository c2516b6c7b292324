/*
 * Fills a WifiScanListLayout with scan records and reads back the view types of its RecyclerView's
 * adapter as one string, to check the order of the groups.
 */
package com.jf.wifihelper.widget;

import android.support.v7.widget.RecyclerView;
import com.jf.wifilib.db.APInfoRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.Arrays;
import static com.jf.wifihelper.TestWifi.ap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WifiScanListLayoutTest {

    @Test
    public void groupsRecommendedThenTipsThenOpenThenSecured() {
        WifiScanListLayout layout = new WifiScanListLayout(RuntimeEnvironment.getApplication(), null);
        RecyclerView.Adapter adapter = ((RecyclerView) layout.getChildAt(0)).getAdapter();
        APInfoRecord jf = new APInfoRecord(ap("VIP-0", "b1", "[WPA2-PSK]"));
        // The list holds a secured and an open AP with a null between them; seven rows are
        // expected.
        layout.setApInfos(Arrays.asList(new APInfoRecord(ap("Home", "b3", "[WEP]")), null,
                new APInfoRecord(ap("Cafe", "b2", "[ESS]"))));
        // APItemType ordinals
        assertEquals("0234567", types(adapter));
        layout.setApInfos(Arrays.asList(jf, jf));
        // The same recommended record twice gives one type 0 row and two type 1 rows.
        assertEquals("011", types(adapter));
    }

    private static String types(RecyclerView.Adapter adapter) {
        String types = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types += adapter.getItemViewType(i);
        }
        return types;
    }
}
