/*
 * Runs the WiFi-connect screen. Taps on disk or list APs lead to connect and the scan button leads
 * to scan. Scan results arrive as EventBus events only between onResume and onPause, and each one
 * refreshes the list and the current-AP panel. connect builds a WifiConfiguration from the AP's
 * security type and any saved password, then asks WifiManager to join that network.
 */
package com.jf.wifihelper.fragment;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jf.wifihelper.R;
import com.jf.wifihelper.widget.RecommendLayout;
import com.jf.wifihelper.widget.WifiInfoView;
import com.jf.wifihelper.widget.WifiScanLayout;
import com.jf.wifilib.db.APAuth;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.security.SecurityType;
import com.jf.wifilib.service.WifiLibService;
import com.jf.wifilib.service.WifiMonitor;
import com.jf.wifilib.util.ApRecordUtils;

import de.greenrobot.event.EventBus;

/** WiFi on: the scanned APs (disk or grouped list), the current AP and the recommend panel. */
public class WifiConnectFragment extends BaseFragment {
    WifiScanLayout scanLayout;
    WifiInfoView wifiInfoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_connect, container, false);
        scanLayout = (WifiScanLayout) view.findViewById(R.id.wifi_scan_layout);
        wifiInfoView = (WifiInfoView) view.findViewById(R.id.wifi_info_view);
        RecommendLayout recommendLayout = (RecommendLayout) view.findViewById(R.id.recommend_layout);
        // Posted so that collapse runs after the panel has been measured.
        recommendLayout.post(new RecommendCollapseTask(recommendLayout));

        ApConnectListener apClickListener = new ApConnectListener(this);
        scanLayout.setOnDiskAPClickListener(apClickListener);
        scanLayout.setOnListAPClickListener(apClickListener);
        scanLayout.setScanBtnClickListener(new ScanClickListener(this));
        scanLayout.restartDiskScan();
        // The current AP is shown at once, before any scan event arrives.
        showCurrentAp();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while the fragment is paused do not
        // reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEventMainThread(WifiMonitor.WifiScanEvent event) {
        // EventBus calls this on the main thread. The list is replaced first, then the hint and
        // progress are hidden, and the view is refreshed last.
        scanLayout.setApInfos(ApRecordUtils.toRecords(event.aps));
        scanLayout.hideHint();
        scanLayout.progressView.setVisibility(View.GONE);
        showCurrentAp();
        scanLayout.refresh();
    }

    final void showCurrentAp() {
        APInfoRecord currentAp = null;
        // Without the service, the current AP stays null and the info panel is hidden.
        if (WifiLibService.getService() != null) {
            currentAp = WifiLibService.getService().wifiMonitor.getCurrentAp();
        }
        scanLayout.setCurrentAp(currentAp);
        if (currentAp == null) {
            wifiInfoView.setViewVisible(View.GONE);
        } else {
            wifiInfoView.setApInfo(currentAp);
            // WiFi traffic is all bytes since boot minus mobile bytes. For example, 10,000 bytes
            // received and sent in total with 3,000 on mobile shows 7,000.
            wifiInfoView.showTraffic(TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
                    - TrafficStats.getMobileRxBytes() - TrafficStats.getMobileTxBytes());
            wifiInfoView.setViewVisible(View.VISIBLE);
        }
    }

    final void scan() {
        // Progress shows only when the service exists, because the next scan event hides it. With
        // no service, a tap does nothing.
        if (WifiLibService.getService() != null) {
            scanLayout.progressView.setVisibility(View.VISIBLE);
            WifiLibService.getService().wifiMonitor.forceScan();
        }
    }

    final void connect(APInfoRecord ap) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID wrapped in double quotes.
        config.SSID = "\"" + ap.ssid + "\"";
        APAuth auth = APAuth.findBySSID(ap.ssid);
        SecurityType security = ap.getSecurity();
        // Open networks get no key management. WEP keeps NONE, adds shared auth and uses the saved
        // password as key 0. Any other type uses the password as the pre-shared key. Without a
        // saved password, no key is set.
        if (security == SecurityType.NONE) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (security == SecurityType.WEP) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            if (auth != null) {
                config.wepKeys[0] = "\"" + auth.pwd + "\"";
            }
        } else if (auth != null) {
            config.preSharedKey = "\"" + auth.pwd + "\"";
        }
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Passing true to enableNetwork disables the other configured networks so this one is
        // tried.
        int networkId = wifiManager.addNetwork(config);
        wifiManager.enableNetwork(networkId, true);
    }
}
