/*
 * Shows one of two child fragments in the Wi-Fi container based on whether Wi-Fi is on:
 * WifiConnectFragment when it is enabled, WifiOpenFragment when it is disabled. The choice is made
 * when the view is created and again on each Wi-Fi state broadcast. Those broadcasts arrive
 * through a receiver registered on the activity in onCreate and removed in onDestroy. When Wi-Fi
 * is enabled it also asks WifiLibService's monitor to scan, if that service is running.
 */
package com.jf.wifihelper.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jf.wifihelper.R;
import com.jf.wifilib.service.WifiLibService;

public class HomeWifiFragment extends BaseFragment {
    private WifiManager wifiManager;

    WifiConnectFragment connectFragment;
    WifiOpenFragment openFragment;

    public static HomeWifiFragment newInstance() {
        return new HomeWifiFragment();
    }

    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also delivers network-state broadcasts, but only Wi-Fi state changes lead
            // to a new child.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                updateChildFragment();
            }
        }
    };

    /**
     * Intermediate states such as enabling or disabling pick no fragment, so the current child
     * stays until the state settles. If a broadcast arrives before onCreateView, both child fields
     * are still null and nothing is replaced.
     */
    final void updateChildFragment() {
        BaseFragment showFragment = null;
        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            showFragment = connectFragment;
            if (WifiLibService.getService() != null) {
                WifiLibService.getService().wifiMonitor.forceScan();
            }
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            showFragment = openFragment;
        }

        if (showFragment != null) {
            // The receiver stays registered while the activity is stopped, after its state is saved.
            getChildFragmentManager().beginTransaction().replace(R.id.home_wifi_container, showFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_home, container, false);

        // New child instances are made on each view creation and must exist before
        // updateChildFragment, which passes one of them to replace.
        connectFragment = new WifiConnectFragment();
        openFragment = new WifiOpenFragment();
        updateChildFragment();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so wifiManager is set by the time the first
        // updateChildFragment reads it.
        wifiManager = (WifiManager) getActivity()
                .getSystemService(Context.WIFI_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        getActivity().registerReceiver(wifiStateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(wifiStateReceiver);
    }
}
