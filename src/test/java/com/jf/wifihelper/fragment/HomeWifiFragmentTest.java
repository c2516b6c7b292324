/*
 * Runs the home screen against a WifiLibService started with three scanned access points, and
 * checks the Wi-Fi fragment. Scan results are grouped under section headers, and joining uses a
 * stored password. The screen swaps between the scan list and an open-Wi-Fi view as the Wi-Fi
 * state changes. Each state change is broadcast by the test itself and followed by idle before the
 * views are read.
 */
package com.jf.wifihelper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jf.wifihelper.R;
import com.jf.wifihelper.app.HomeActivity;
import com.jf.wifilib.db.APAuth;
import com.jf.wifilib.service.WifiLibService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import static com.jf.wifihelper.TestWifi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1000dp-high screen gives the list room to lay out all seven rows, since only laid-out rows
 * exist as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeWifiFragmentTest {
    ServiceController<WifiLibService> service;
    ActivityController<HomeActivity> controller;
    Activity activity;

    @Before
    public void setUp() {
        // The capability strings decide the groups: WPA2-PSK for Home, ESS only for Cafe, and
        // empty for VIP-0.
        service = start(ap("Home", "b3", "[WPA2-PSK]"), ap("Cafe", "b2", "[ESS]"), ap("VIP-0", "b1", ""));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    @Test
    public void scanListsApsGroupedWithTheCurrentOneAndATapJoins() {
        // The stored password for Home is what the join below must use.
        APAuth.save("Home", "pw");
        activity.findViewById(R.id.wifi_scan_disk_layout_btn_layout).performClick();
        idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.wifi_scan_layout_list)).getChildAt(0);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i)).getText() + "|";
        }
        // VIP-0 sits under the recommended header, Cafe under the free header after the unverified
        // warning, and Home under the encrypted header. The current network's row ends with two
        // spaces.
        assertEquals("推荐WiFi|VIP-0|以下WiFi未经认证，请谨慎连接|免密码WiFi|Cafe|加密WiFi|Home  |", rows);
        assertEquals("Home", ((TextView) activity.findViewById(R.id.wifi_info_wifi_name)).getText().toString());
        list.getChildAt(6).performClick();
        // Tapping Home enables a network whose preSharedKey is the stored password in double
        // quotes, the form WifiConfiguration uses for passphrases.
        assertEquals("\"pw\"", shadowOf(manager()).getWifiConfiguration(shadowOf(manager()).getLastEnabledNetwork().first).preSharedKey);
    }

    @Test
    public void wifiOffShowsTheOpenScreenWhichTurnsItOn() {
        assertNotNull(activity.findViewById(R.id.wifi_scan_layout));
        manager().setWifiEnabled(false);
        stateChanged();
        // With Wi-Fi off, the scan layout leaves the view tree, so findViewById returns null.
        assertNull(activity.findViewById(R.id.wifi_scan_layout));
        activity.findViewById(R.id.wifi_open_button).performClick();
        assertTrue(manager().isWifiEnabled());
        stateChanged();
        assertNotNull(activity.findViewById(R.id.wifi_scan_layout));

        // Wi-Fi is turned off while the screen is stopped; after resuming, the screen must still
        // show the open view.
        controller.pause().stop();
        manager().setWifiEnabled(false);
        stateChanged();
        controller.start().resume();
        assertNull(activity.findViewById(R.id.wifi_scan_layout));
    }

    private void stateChanged() {
        // Broadcasts the Wi-Fi state change and runs idle, so receivers have acted before the next
        // check.
        activity.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
    }
}
