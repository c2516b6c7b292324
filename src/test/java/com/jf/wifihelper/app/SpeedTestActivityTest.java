/*
 * Runs the speed test screen over a scanned WPA2 AP against the stub server, checking the uploaded
 * result and how speeds map onto the gauge. setUp forces a scan before building the activity so
 * the AP is known when the test starts. tearDown destroys both controllers.
 */
package com.jf.wifihelper.app;

import com.github.glomadrian.velocimeterlibrary.VelocimeterView;
import com.google.gson.JsonObject;
import com.jf.wifihelper.*;
import com.jf.wifilib.service.WifiLibService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import static com.jf.wifihelper.TestWifi.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    ServiceController<WifiLibService> wifiLib;
    ActivityController<SpeedTestActivity> controller;
    VelocimeterView gauge;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        wifiLib = start(ap("Home", "b3", "[WPA2-PSK]"));
        wifiLib.get().wifiMonitor.forceScan();
        idle();
        controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        gauge = (VelocimeterView) controller.get().findViewById(R.id.color_arc_view);
    }

    @After
    public void tearDown() {
        controller.destroy();
        wifiLib.destroy();
    }

    @Test
    public void aRunEndsWithItsAverageShownAndUploaded() throws Exception {
        int uploads = TestServer.server.speeds().size();
        // Polls up to 200 times at 100 ms, about 20 seconds. Each pass idles the main looper and
        // stops as soon as an upload beyond the earlier count appears.
        for (int i = 0; i < 200 && TestServer.server.speeds().size() == uploads; i++) {
            Thread.sleep(100);
            idle();
        }
        JsonObject upload = TestServer.server.speeds().get(uploads);
        assertEquals("b3", upload.get("bssid").getAsString());
        assertTrue(upload.get("speed").getAsInt() > 0);
        assertTrue(gauge.progress > 0);
        assertEquals("本次测速:", controller.get().resultText.getText().toString());
    }

    @Test
    public void showSpeedGivesFourBandsAQuarterOfTheGaugeEach() {
        // Pairs of speed and expected progress: 50→12.5, 300→37.5, 762→62.5, 3072→87.5, and 9000
        // caps at 100. That puts one point in each quarter of the gauge, plus one beyond the top.
        float[] speedAndProgress = {50, 12.5f, 300, 37.5f, 762, 62.5f, 3072, 87.5f, 9000, 100};
        for (int i = 0; i < speedAndProgress.length; i += 2) {
            controller.get().showSpeed(speedAndProgress[i]);
            assertEquals(speedAndProgress[i + 1], gauge.progress, 0.01f);
        }
    }
}
