/*
 * Checks APInfoRecord's score, the security type and level read from capabilities, and its saving
 * of one row per BSSID. Scan results come from TestWifi.ap and signal levels are set through
 * ShadowWifiManager.
 */
package com.jf.wifilib.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiManager;
import static com.jf.wifihelper.TestWifi.ap;
import static com.jf.wifilib.security.SecurityType.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class APInfoRecordTest {

    @Test
    public void scoreAddsRecommendPasswordSignalSecurityAndSpeed() {
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        APInfoRecord jf = new APInfoRecord(ap("airport-free-wifi", "b1", "[ESS]"));
        jf.speed = 300;
        // 1000 + 49 + 30 + 30 = 1109 for a recommended open AP at half signal and speed 300.
        assertEquals(1000 + 49 + 30 + 30, jf.getScore());
        jf.pwd = "pw";
        // A password adds 100: 1209 - 1109.
        assertEquals(1209, jf.getScore());
        ShadowWifiManager.setSignalLevelInPercent(0f);
        APInfoRecord wep = new APInfoRecord(ap("Cafe", "b2", "[WEP]"));
        wep.speed = 0;
        // No signal, speed 0 and WEP leave a score of 20.
        assertEquals(20, wep.getScore());
    }

    @Test
    public void securityFollowsCapabilitiesAndRecommendedRateHighest() {
        // Null capabilities count as NONE, and the match ignores case, as "[wep]" shows.
        assertEquals(NONE, APInfoRecord.getSecurity(null));
        assertEquals(NONE, APInfoRecord.getSecurity("[ESS]"));
        assertEquals(WEP, APInfoRecord.getSecurity("[wep]"));
        assertEquals(WPA, APInfoRecord.getSecurity("[WPA-PSK-CCMP]"));
        assertEquals(WPA2, APInfoRecord.getSecurity("[WPA2-PSK-CCMP]"));
        assertEquals(1, new APInfoRecord(ap("Cafe", "b2", "")).getSecurityLevel());
        assertEquals(3, new APInfoRecord(ap("Home", "b3", "[WPA2-PSK]")).getSecurityLevel());
        // With the same empty capabilities as Cafe, this SSID rates 3, as high as WPA2.
        assertEquals(3, new APInfoRecord(ap("SRWS-FREE", "b4", "")).getSecurityLevel());
    }

    @Test
    public void createSavesOneRowPerBssidAndUpdatesIt() {
        APInfoRecord.create(ap("Cafe", "b2", ""));
        // Same BSSID b2 again: the one row takes the later SSID and security.
        APInfoRecord.create(ap("SRWS-FREE", "b2", "[WEP]"));
        assertEquals(1, APInfoRecord.count(APInfoRecord.class));
        APInfoRecord found = APInfoRecord.findByBSSID("b2");
        assertEquals("SRWS-FREE", found.ssid);
        assertEquals(WEP, found.getSecurity());
        assertTrue(found.isRecommend());
    }
}
