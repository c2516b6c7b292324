/*
 * Places a flow order, has the stub server mark it paid, then checks three things on the APN
 * settings screen. The list offers that plan, and tapping its row opens a step screen with the
 * plan's APN values. The first button in the title bar's right container shows a network warning
 * when no network is active. Each settle lets pending server replies arrive before the next step
 * reads the screen.
 */
package com.jf.wifihelper.app.fm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.core.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class APNSettingActivityTest {

    @Test
    public void syncListsPaidPlansAndOpensTheirSteps() throws Exception {
        TestServer.start();
        TestServer.login();
        // The success callback marks the new order as paid on the server, so the list loaded below
        // has a paid plan to show.
        FlowOrderApi.commitOrder("d1", "1", "1", SessionManager.getInstance().getUser().id, null, "ali",
                o -> TestServer.server.markPaid(o.orderInfo.id), null);
        TestServer.settle();
        APNSettingActivity activity = Robolectric.buildActivity(APNSettingActivity.class).setup().get();
        TestServer.settle();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The step screen is built from the intent that the row click started, so it receives
        // exactly the extras the list passed along.
        APNSettingStepActivity step = Robolectric.buildActivity(APNSettingStepActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("jp.travel", ((TextView) step.findViewById(R.id.apn)).getText().toString());
        assertEquals("不填", ((TextView) step.findViewById(R.id.password)).getText().toString());

        // Clearing the active network info makes the device look offline, which is the case the
        // button's toast reports.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((ViewGroup) activity.findViewById(R.id.top_title_bar_content_right_container)).getChildAt(0).performClick();
        assertEquals("请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
