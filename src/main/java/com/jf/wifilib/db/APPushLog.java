/*
 * Tracks the last push time per SSID so callers can limit pushes to one a day. The caller checks
 * with shouldPush, then calls push to record the current time.
 */
package com.jf.wifilib.db;

import com.orm.SugarRecord;

import java.util.Date;
import java.util.List;

public class APPushLog extends SugarRecord {

    /**
     * 24 hours in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public static final long PUSH_FREQ = 1000l /* sec*/ * 60l /* min*/ * 60l /* hour*/ * 24l /* day*/;

    public String ssid;

    public Date lastPush;

    public static APPushLog findBySSID(String ssid) {
        List<APPushLog> items = find(APPushLog.class, "ssid=?", ssid);
        return items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Returns true for an unseen SSID or when more than 24 hours have passed. A push 25 hours ago
     * gives true; one exactly 24 hours ago gives false.
     */
    public static boolean shouldPush(String ssid) {
        APPushLog item = findBySSID(ssid);

        if (item == null) {
            return true;
        } else {
            long now = System.currentTimeMillis();
            return now - item.lastPush.getTime() > PUSH_FREQ;
        }
    }

    /**
     * Updates the SSID's row or inserts one, stamps it with now and saves it.
     */
    public static APPushLog push(String ssid) {
        APPushLog item = findBySSID(ssid);
        if(item == null) {
            item = new APPushLog();
            item.ssid = ssid;
        }
        item.lastPush = new Date();
        item.save();
        return item;
    }

}
