/*
 * Opens the portal screen for an AP record passed as the INTENT_AP_INFO extra. It fetches the URL
 * the web view loaded from the stub server and checks that the page shows the AP's SSID and BSSID.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import com.jf.wifihelper.*;
import com.jf.wifilib.db.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;
import java.net.URL;
import java.util.Scanner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PortalActivityTest {

    @Test
    public void loadsTheApsPortalPageFromTheServerAndLogsIt() throws Exception {
        TestServer.start();
        com.jf.wifihelper.core.SessionManager.getInstance().setUser(null);
        APInfoRecord ap = new APInfoRecord(TestWifi.ap("Cafe Free", "b2", "[ESS]"));
        PortalActivity activity = Robolectric.buildActivity(PortalActivity.class,
                new Intent().putExtra("INTENT_AP_INFO", ap)).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        String url = webView.getLastLoadedUrl();
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("<h3>Cafe Free</h3><p>b2</p>"));
        // onPageFinished is called on the screen's own client to trigger logging. The first log
        // record then joins SSID, BSSID, URL, empty fields and true with colons.
        webView.getWebViewClient().onPageFinished(activity.webView, url);
        PortalLogRecord log = PortalLogRecord.first(PortalLogRecord.class);
        assertEquals("Cafe Free:b2:" + url + ":::true", log.toString());
    }
}
