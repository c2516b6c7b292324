/*
 * Walks the mall tab of the home screen with a logged-in user and a card balance of 50.00. The
 * tests pick a destination and a plan from dialogs, read the plan details, and check where the
 * order button leads. tap clicks a view, settles so any dialog's data arrives, then clicks the
 * dialog row whose text starts with the given prefix. picked reads the package id of the new_order
 * extra from the next started activity. Whether a choice dialog follows the order button depends
 * on the balance, which some tests clear partway through.
 */
package com.jf.wifihelper.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.app.HomeActivity;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.widget.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallFlowFragmentTest {
    HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.settle();
        // Every test starts with a non-empty balance; clearing it later changes what the order
        // button does.
        SessionManager.getInstance().setCardBalance("50.00");
    }

    void tap(int id, String row) throws Exception {
        activity.findViewById(id).performClick();
        TestServer.settle();
        if (row != null) {
            // find returns null when no row matches, and the click then throws.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row).performClick();
        }
    }

    /**
     * Searches depth first from the given view, checking each view before its children. It stops
     * at the first TextView whose text starts with the prefix, so a prefix shared by several rows
     * picks the earliest one.
     */
    static View find(View view, String text) {
        View found = view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String picked() {
        // getNextStartedActivity takes the intent off the queue, so each call reads a newer start.
        return ((NewOrder) shadowOf(activity).getNextStartedActivity().getParcelableExtra("new_order")).getPackageId();
    }

    @Test
    public void dayPassAndFlowPackageReachTheConfirmScreen() throws Exception {
        tap(R.id.rl_destination, "日本");
        tap(R.id.rl_traffic, "日本5天");
        assertEquals("有效期30天", text(R.id.validity));
        assertEquals("99", text(R.id.price_text));
        // With a balance, ordering the day pass starts the next screen straight away, so no dialog
        // row is given.
        tap(R.id.tv_order_button, null);
        assertEquals("d2", picked());

        SessionManager.getInstance().setCardBalance("");
        tap(R.id.rl_destination, "香港");
        tap(R.id.rl_traffic, "香港3GB");
        // 3GB shows as 3 × 1024 = 3072M, and a flow package hides the validity line.
        assertEquals("3072M", text(R.id.duration));
        assertEquals("68", text(R.id.price_text));
        assertEquals(View.GONE, activity.findViewById(R.id.validity).getVisibility());
        // With the balance cleared, the order button asks first, and continuing to buy leads on
        // with package p2.
        tap(R.id.tv_order_button, "继续购买流量");
        assertEquals("p2", picked());
    }

    @Test
    public void bottomBarShowsOnlyWithDestinationAndPlan() throws Exception {
        View bar = activity.findViewById(R.id.flow_panel);
        tap(R.id.rl_destination, "香港");
        // A destination alone leaves the bar hidden; the bar appears once a plan is chosen.
        assertEquals(View.GONE, bar.getVisibility());
        tap(R.id.rl_traffic, "香港1GB");
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Changing the destination hides the bar again until a plan for it is chosen.
        tap(R.id.rl_destination, "美国");
        assertEquals(View.GONE, bar.getVisibility());
        tap(R.id.rl_traffic, "美国2GB");
        SessionManager.getInstance().setCardBalance("");
        // Choosing 获取卡片 leads to the card order screen.
        tap(R.id.tv_order_button, "获取卡片");
        assertEquals(".app.fm.CardOrderCommitActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void visitorIsSentToLogIn() throws Exception {
        // Without a member, every choice in the dialog leads to the login screen, for paid and
        // trial plans alike.
        SessionManager.getInstance().setMember(null);
        SessionManager.getInstance().setCardBalance("");
        tap(R.id.rl_destination, "香港");
        for (String[] tapped : new String[][]{{"香港3GB", "获取卡片"}, {"香港3GB", "继续购买流量"}, {"香港体验100MB", "继续购买流量"}}) {
            tap(R.id.rl_traffic, tapped[0]);
            tap(R.id.tv_order_button, tapped[1]);
            assertEquals(".app.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        }
    }

    @Test
    public void freePlanIsOrderedOnTheServer() throws Exception {
        tap(R.id.rl_destination, "香港");
        tap(R.id.rl_traffic, "香港体验100MB");
        // With the balance in place, the free plan goes straight to the server, whose reply
        // message shows in the loading dialog.
        tap(R.id.tv_order_button, null);
        assertEquals("手机号已用完", ((LoadingDialog) ShadowDialog.getLatestDialog()).getMessage());
    }
}
