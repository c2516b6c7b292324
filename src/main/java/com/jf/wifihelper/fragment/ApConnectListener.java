package com.jf.wifihelper.fragment;

import com.jf.wifihelper.listener.OnApClickListener;
import com.jf.wifilib.db.APInfoRecord;

/** A tapped AP is joined by the WiFi fragment. */
public class ApConnectListener implements OnApClickListener {
    private WifiConnectFragment fragment;

    public ApConnectListener(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApClick(APInfoRecord apInfo) {
        fragment.connect(apInfo);
    }
}
