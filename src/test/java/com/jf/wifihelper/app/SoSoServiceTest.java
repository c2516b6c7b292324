/*
 * Checks that the service notifies only a logged-in user about scanned SSIDs, and not again for
 * one already pushed. The fields start the wifi library service with one scanned AP and create the
 * service before each test.
 */
package com.jf.wifihelper.app;

import android.app.NotificationManager;
import android.content.Context;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;
import com.jf.wifilib.service.WifiLibService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import java.util.Arrays;
import static com.jf.wifihelper.TestWifi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoSoServiceTest {
    ServiceController<WifiLibService> wifiLib = start(ap("Cafe", "b2", "[ESS]"));
    ServiceController<SoSoService> soso = Robolectric.buildService(SoSoService.class).create();
    NotificationManager notices = (NotificationManager) soso.get().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notifiesALoggedInUserOfSsidsNotPushedForADay() {
        // Logged out, nothing is posted. Logged in, the same scan posts one notice. After
        // cancelAll, rescanning Cafe posts nothing. Adding Home posts one for that new SSID alone.
        SessionManager.getInstance().setUser(null);
        assertEquals(0, scan());
        SessionManager.getInstance().setUser(new User());
        assertEquals(1, scan());
        notices.cancelAll();
        assertEquals(0, scan());
        shadowOf(manager()).setScanResults(Arrays.asList(ap("Cafe", "b2", "[ESS]"), ap("Home", "b3", "[WEP]")));
        assertEquals(1, scan());
        SessionManager.getInstance().setUser(null);
        soso.destroy();
        wifiLib.destroy();
    }

    /**
     * Forces a scan and idles so events are delivered, then returns the number of notifications
     * currently posted.
     */
    private int scan() {
        wifiLib.get().wifiMonitor.forceScan();
        idle();
        return shadowOf(notices).size();
    }
}
