/*
 * Lists the regions returned by AddressApi.getRegions, which gets the dialog itself as both
 * callbacks. Each row shows the region's name, and the chosen region goes to the listener when one
 * is set.
 */
package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.jf.wifihelper.api.AddressApi;
import com.jf.wifihelper.model.MyRegion;

/** The regions from the server; the one picked goes to the listener. */
public class RegionDialog extends ChoiceDialog<MyRegion> {
    private OnRegionSelectedListener onRegionSelectedListener;

    public interface OnRegionSelectedListener {
        void onRegionSelected(MyRegion region);
    }

    public RegionDialog(Context context) {
        super(context, "选择地区");
        AddressApi.getRegions(this, this);
    }

    public void setOnRegionSelectedListener(OnRegionSelectedListener listener) {
        this.onRegionSelectedListener = listener;
    }

    @Override
    protected String getLabel(MyRegion item) {
        return item.name;
    }

    @Override
    protected void onItemChosen(MyRegion item) {
        // A choice made before any listener is set is not kept.
        if (onRegionSelectedListener != null) {
            onRegionSelectedListener.onRegionSelected(item);
        }
    }
}
