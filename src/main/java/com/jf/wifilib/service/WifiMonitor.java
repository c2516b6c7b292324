/*
 * A receiver that start registers for scan results, network-state changes and supplicant-state
 * changes. A scan becomes a BSSID-keyed map of new APInfoRecords, without blank SSIDs, posted to
 * the default EventBus. A network-state change goes through toState and is saved on the current
 * AP's record with no error. A supplicant authentication error saves FAILED with AUTH.
 */
package com.jf.wifilib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.jf.wifilib.db.APInfoRecord;

import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Saves one APInfoRecord per BSSID of each scan, posts the scan as a WifiScanEvent and keeps the
 * connected AP's state and error.
 */
public class WifiMonitor extends BroadcastReceiver {

    public enum State {
        NONE, CONNECTING, AUTHENTICATING, OBTAINING_IPADDR, CHECK_INTERNET, PORTAL, CONNECTED, FAILED
    }

    public enum Error {
        NONE, AUTH
    }

    public static class WifiScanEvent {
        // The records of the scan keyed by BSSID
        public final Map<String, APInfoRecord> aps;

        public WifiScanEvent(Map<String, APInfoRecord> aps) {
            this.aps = aps;
        }
    }

    private final Context context;
    private final WifiManager wifiManager;
    /**
     * The last non-null BSSID seen, so a state that arrives after the link drops still reaches the
     * AP it belonged to.
     */
    private String lastBssid;

    public WifiMonitor(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(this, filter);
    }

    /**
     * Call only after start: unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public void stop() {
        context.unregisterReceiver(this);
    }

    /**
     * The results arrive later through the SCAN_RESULTS_AVAILABLE broadcast, not from this call.
     */
    public void forceScan() {
        wifiManager.startScan();
    }

    /**
     * The record of the BSSID WifiManager is connected to, or null.
     */
    public APInfoRecord getCurrentAp() {
        String bssid = wifiManager.getConnectionInfo().getBSSID();
        return bssid == null ? null : APInfoRecord.findByBSSID(bssid);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // Keeps the scan order; a repeated BSSID replaces the earlier record but keeps its
            // first position.
            Map<String, APInfoRecord> aps = new LinkedHashMap<>();
            for (ScanResult result : wifiManager.getScanResults()) {
                // Hidden networks have no SSID to show
                if (!TextUtils.isEmpty(result.SSID)) {
                    aps.put(result.BSSID, APInfoRecord.create(result));
                }
            }
            EventBus.getDefault().post(new WifiScanEvent(aps));
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            updateState(toState(info.getDetailedState()), Error.NONE);
        } else if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
            updateState(State.FAILED, Error.AUTH);
        }
    }

    private void updateState(State state, Error error) {
        String bssid = wifiManager.getConnectionInfo().getBSSID();
        if (bssid != null) {
            lastBssid = bssid;
        }
        APInfoRecord ap = lastBssid == null ? null : APInfoRecord.findByBSSID(lastBssid);
        if (ap != null) {
            // Both are stored as enum names, such as "CONNECTING" and "NONE". A later
            // network-state change overwrites FAILED and AUTH with its own state and NONE.
            ap.state = state.toString();
            ap.error = error.toString();
            ap.save();
        }
    }

    static State toState(NetworkInfo.DetailedState detailedState) {
        switch (detailedState) {
            // SCANNING is folded into CONNECTING, and both link-checking states below are folded
            // into CHECK_INTERNET.
            case SCANNING:
            case CONNECTING:
                return State.CONNECTING;
            case AUTHENTICATING:
                return State.AUTHENTICATING;
            case OBTAINING_IPADDR:
                return State.OBTAINING_IPADDR;
            case VERIFYING_POOR_LINK:
            case CAPTIVE_PORTAL_CHECK:
                return State.CHECK_INTERNET;
            case CONNECTED:
                return State.CONNECTED;
            case FAILED:
                return State.FAILED;
            // Every other state, such as IDLE, DISCONNECTED or SUSPENDED, maps to NONE.
            default:
                return State.NONE;
        }
    }
}
