package com.jf.wifihelper.widget;

import android.view.View;

/** The switch button: shows the list while the disk is shown, and the disk otherwise. */
public class SwitchClickListener implements View.OnClickListener {
    private WifiScanLayout layout;

    public SwitchClickListener(WifiScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if ("disk".equals(v.getTag())) {
            layout.showListView();
        } else {
            layout.showDiskView();
        }
    }
}
