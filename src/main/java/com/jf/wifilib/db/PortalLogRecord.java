/*
 * Holds one portal login attempt through Sugar ORM, with its SSID, BSSID, URL, page content,
 * mobile number, comment and success flag.
 */
package com.jf.wifilib.db;

import com.orm.SugarRecord;

public class PortalLogRecord extends SugarRecord {

    /**
     * The string fields default to empty, so a record made with the no-arg constructor prints no
     * null text.
     */
    public String ssid = "";

    public String bssid = "";

    public String url = "";

    public String content = "";

    public String mobile = "";

    public String comment = "";

    // false: fail, true: succeed
    public boolean success;

    public PortalLogRecord() {

    }

    /**
     * A new record starts as a failure, and comment stays empty.
     */
    public PortalLogRecord(String ssid, String bssid, String url, String content, String mobile) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.url = url;
        this.content = content;
        this.success = false;
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        // Joins the fields with colons but leaves out content.
        return ssid + ":" + bssid + ":" + url + ":" + mobile + ":" + comment + ":" + success;
    }
}
