/*
 * Feeds byte counts to WifiInfoView.showTraffic and joins the number and unit it shows.
 */
package com.jf.wifihelper.widget;

import android.widget.TextView;
import com.jf.wifihelper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoViewTest {

    @Test
    public void showTrafficStepsFromKbToMbToGbBy1024() {
        WifiInfoView view = new WifiInfoView(RuntimeEnvironment.getApplication(), null);
        String shown = "";
        for (float bytes : new float[] {-5, 512000, 1048575, 5242880, 1610612736}) {
            view.showTraffic(bytes);
            shown += ((TextView) view.findViewById(R.id.speed_info_traffic)).getText() + ""
                    + ((TextView) view.findViewById(R.id.speed_info_traffic_unit)).getText() + "|";
        }
        // 512000 / 1024 = 500 KB; 1048575, a byte short of 1024², stays KB as 1023; 5 × 1024² and
        // 1.5 × 1024³ give 5.0 MB and 1.5 GB; -5 shows 0 KB.
        assertEquals("0 KB|500 KB|1023 KB|5.0 MB|1.5 GB|", shown);
    }
}
