/*
 * Copies a region chosen in RegionDialog into AddrConfigActivity. The region object, its name and
 * the shown text are set together so the three agree.
 */
package com.jf.wifihelper.app.fm;

import com.jf.wifihelper.model.MyRegion;
import com.jf.wifihelper.widget.dialog.RegionDialog;

public class RegionSelectListener implements RegionDialog.OnRegionSelectedListener {
    private final AddrConfigActivity activity;

    public RegionSelectListener(AddrConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionSelected(MyRegion region) {
        activity.region = region;
        activity.regionName = region.name;
        activity.regionText.setText(region.name);
    }
}
