/*
 * Stores one password per SSID through Sugar ORM. save updates the first row found for that SSID
 * or inserts a new one, and clear deletes every row with that SSID.
 */
package com.jf.wifilib.db;

import com.orm.SugarRecord;

import java.util.List;

public class APAuth extends SugarRecord {

    public String ssid;
    public String pwd;

    public static void clear(String ssid) {
        deleteAll(APAuth.class, "ssid=?", ssid);
    }

    /**
     * If several rows share the SSID, this returns the first one the query gives; if none match,
     * it returns null.
     */
    public static APAuth findBySSID(String SSID) {
        List<APAuth> items = find(APAuth.class, "ssid=?", SSID);
        return items.size() > 0 ? items.get(0) : null;
    }

    public static void save(String SSID, String pwd) {
        APAuth item = findBySSID(SSID);
        if(item == null) {
            item = new APAuth();
            item.ssid = SSID;
        }
        item.pwd = pwd;
        item.save();
    }

    public static boolean saved(String SSID) {
        return findBySSID(SSID) != null;
    }

}
