/*
 * Checks that shouldPush allows an SSID never pushed and refuses it until PUSH_FREQ has passed
 * since lastPush. It also checks that push keeps one row per SSID.
 */
package com.jf.wifilib.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Date;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class APPushLogTest {

    @Test
    public void pushesAnSsidAgainOnlyAfterADay() {
        assertTrue(APPushLog.shouldPush("Cafe"));
        APPushLog log = APPushLog.push("Cafe");
        // Setting lastPush a minute inside, then a minute outside, PUSH_FREQ tests both sides of
        // the limit.
        log.lastPush = new Date(System.currentTimeMillis() - APPushLog.PUSH_FREQ + 60000);
        log.save();
        assertFalse(APPushLog.shouldPush("Cafe"));
        log.lastPush = new Date(System.currentTimeMillis() - APPushLog.PUSH_FREQ - 60000);
        log.save();
        assertTrue(APPushLog.shouldPush("Cafe"));
        APPushLog.push("Cafe");
        assertEquals(1, APPushLog.count(APPushLog.class));
    }
}
