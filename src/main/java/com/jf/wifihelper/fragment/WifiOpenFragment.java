/*
 * Shows one button and acts as its click listener, asking WifiManager to turn WiFi on when the
 * button is tapped.
 */
package com.jf.wifihelper.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jf.wifihelper.R;

/** WiFi off: one button that turns it on. */
public class WifiOpenFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_open, container, false);
        view.findViewById(R.id.wifi_open_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The WiFi service comes from the application context. Turning WiFi on needs the
        // CHANGE_WIFI_STATE permission, and the call returns before the radio is actually on.
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }
}
