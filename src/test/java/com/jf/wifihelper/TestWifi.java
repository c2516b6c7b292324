/*
 * Helpers that prepare Robolectric's WifiManager shadow and start WifiLibService against it. ap
 * builds a ScanResult from three fields, and start installs the scan list and marks the first AP
 * as connected before creating the service. idle runs pending main-looper work, such as queued
 * broadcasts.
 */
package com.jf.wifihelper;

import android.content.Context;
import android.net.wifi.*;
import android.os.Looper;
import com.jf.wifilib.service.WifiLibService;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import java.util.Arrays;
import static org.robolectric.Shadows.shadowOf;

/** The radio: WifiManager's shadow holds the scan and the connected (first) AP. */
public class TestWifi {

    public static ScanResult ap(String ssid, String bssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        return result;
    }

    public static WifiManager manager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static ServiceController<WifiLibService> start(ScanResult... aps) {
        shadowOf(manager()).setScanResults(Arrays.asList(aps));
        // start needs at least one AP; calling it with none throws on aps[0].
        shadowOf(manager()).setConnectionInfo(new WifiInfo.Builder().setBssid(aps[0].BSSID).build());
        return Robolectric.buildService(WifiLibService.class).create();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
