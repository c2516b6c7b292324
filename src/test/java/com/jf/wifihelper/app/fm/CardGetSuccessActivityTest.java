/*
 * Opens the success screen with each pair of fee and postage extras, then reads the title, the
 * result text and two view visibilities as one string.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;

import com.jf.wifihelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CardGetSuccessActivityTest extends Mall {

    /** Digits: visibility of the paid view, then the free view (0 shown, 8 gone). */
    @Test
    public void feeSetsTheTitlePostageTheView() {
        // The fee picks the title: "0.00" and "0" give the free-card title, "20" the paid one. The
        // postage picks the view whatever the fee: "0.00" or "0" gives 80, while "8" or "8.00"
        // gives 08.
        String[][] cases = {{"0.00", "0.00", "免费领卡领取成功80"}, {"0", "8", "免费领卡领取成功08"},
                {"20", "0", "支付结果支付成功80"}, {"20.00", "8.00", "支付结果支付成功08"}};
        for (String[] c : cases) {
            CardGetSuccessActivity activity = launch(CardGetSuccessActivity.class,
                    new Intent().putExtra("cardfee", c[0]).putExtra("postage", c[1]));
            assertEquals(c[2], text(activity, R.id.top_title) + text(activity, R.id.result_text)
                    + activity.findViewById(R.id.common_status).getVisibility() + activity.findViewById(R.id.free_view).getVisibility());
        }
    }
}
