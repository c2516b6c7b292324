package com.jf.wifihelper.widget;

import android.view.View;

/** The disk's scan button: spins the disk again and passes the click on. */
public class DiskScanClickListener implements View.OnClickListener {
    private WifiScanDiskLayout layout;

    public DiskScanClickListener(WifiScanDiskLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.restartScan();
        if (layout.scanBtnClickListener != null) {
            layout.scanBtnClickListener.onClick(v);
        }
    }
}
