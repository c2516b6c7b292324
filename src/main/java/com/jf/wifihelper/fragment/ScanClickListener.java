package com.jf.wifihelper.fragment;

import android.view.View;

/** The disk's scan button asks for a new scan. */
public class ScanClickListener implements View.OnClickListener {
    private WifiConnectFragment fragment;

    public ScanClickListener(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.scan();
    }
}
