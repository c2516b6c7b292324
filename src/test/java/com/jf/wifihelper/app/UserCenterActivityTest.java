/*
 * Tests the user center with a logged-in user set before each build. It covers the version and
 * masked number, the push toggle stored in PushSettings and read by the service on a scan event,
 * rows opening other screens, and redrawing on a user change.
 */
package com.jf.wifihelper.app;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.app.fm.FeedBackActivity;
import com.jf.wifihelper.app.fm.MineFlowOrderActivity;
import com.jf.wifihelper.core.PushSettings;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.service.WifiMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    ActivityController<UserCenterActivity> controller;
    UserCenterActivity activity;

    static User user(String mobile) {
        User user = new User();
        user.mobile = mobile;
        return user;
    }

    @Before
    public void setUp() {
        SessionManager.getInstance().setUser(user("13812345678"));
        controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndMaskedPhoneAndStoresPushToggleThatServiceReads() {
        assertEquals("V1.0", text(R.id.version));
        // The middle four digits are masked: 13812345678 shows as 138****5678.
        assertEquals("138****5678", text(R.id.phone_number));
        SoSoService service = Robolectric.buildService(SoSoService.class).create().get();
        APInfoRecord ap = new APInfoRecord();
        ap.ssid = "A";
        // A scan event holding one AP with SSID A is passed straight to the service's onEvent
        // instead of running a real scan.
        WifiMonitor.WifiScanEvent scan = new WifiMonitor.WifiScanEvent(Collections.singletonMap("b", ap));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first click turns push off, so the event posts nothing. The second turns it back on,
        // and the same event posts one notification.
        activity.findViewById(R.id.push_toggle).performClick();
        assertFalse(PushSettings.isPushEnabled());
        service.onEvent(scan);
        assertEquals(0, shadowOf(nm).size());
        activity.findViewById(R.id.push_toggle).performClick();
        assertTrue(PushSettings.isPushEnabled());
        service.onEvent(scan);
        assertEquals(1, shadowOf(nm).size());
        service.onDestroy();
    }

    @Test
    public void rowsOpenTheirScreensAndUserChangeRedraws() {
        int[] rows = {R.id.order_center, R.id.contact_us, R.id.change_account};
        Class<?>[] screens = {MineFlowOrderActivity.class, FeedBackActivity.class, ChangePhoneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Setting a new session user redraws the number without rebuilding the activity:
        // 13998765432 becomes 139****5432.
        SessionManager.getInstance().setUser(user("13998765432"));
        assertEquals("139****5432", text(R.id.phone_number));
    }
}
