/*
 * Builds connection log rows that hold the SSID, BSSID, a 1 or 0 success flag, an optional reason
 * and the service's last known location. A row comes from explicit values or from an
 * APInfoRecord's state. Neither path saves, so the caller must call save.
 */
package com.jf.wifilib.db;

import android.location.Location;

import com.orm.SugarRecord;
import com.jf.wifilib.service.WifiLibService;
import com.jf.wifilib.service.WifiMonitor;

/**
 * Logs for each connection
 */
public class APLogRecord extends SugarRecord {

    public String ssid;

    public String bssid;

    // 1: success, 0: failed
    public int success;

    public String reason;

    // Location
    public double lati;
    public double longi;

    /**
     * Leaves every field at its default; fillFrom fills them in afterwards.
     */
    public APLogRecord() {}

    public APLogRecord(String ssid, String bssid, int success, String reason) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.success = success;
        this.reason = reason;

        // Location is copied only when the service, its location monitor and a last fix all exist;
        // otherwise lati and longi stay 0.
        if (WifiLibService.getService() != null) {
            if (WifiLibService.getService().locationMonitor != null) {
                Location location = WifiLibService.getService().locationMonitor.lastLocation;
                if (location != null) {
                    lati = location.getLatitude();
                    longi = location.getLongitude();
                }
            }
        }
    }

    /**
     * Returns null for null input. CONNECTED gives success 1, and FAILED gives 0 with getStateText
     * as the reason. Any other state leaves success at its default 0 and reason null.
     */
    public static APLogRecord fillFrom(APInfoRecord info) {
        APLogRecord item = null;

        if (info == null) {
            return item;
        }

        item = new APLogRecord();
        item.bssid = info.bssid;
        item.ssid = info.ssid;

        if (info.getState() == WifiMonitor.State.CONNECTED) {
            item.success = 1;
        } else if (info.getState() == WifiMonitor.State.FAILED) {
            item.success = 0;
            item.reason = info.getStateText();
        }

        if (WifiLibService.getService() != null) {
            if (WifiLibService.getService().locationMonitor != null) {
                Location location = WifiLibService.getService().locationMonitor.lastLocation;
                if (location != null) {
                    item.lati = location.getLatitude();
                    item.longi = location.getLongitude();
                }
            }
        }

        return item;
    }
}
