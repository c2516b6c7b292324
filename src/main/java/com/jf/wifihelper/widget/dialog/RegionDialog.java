package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.api.AddressApi;
import com.jf.wifihelper.model.MyRegion;
import com.jf.wifihelper.util.ToastUtils;

import java.util.List;

/** The regions from the server; the one picked goes to the listener. */
public class RegionDialog extends ChoiceDialog<MyRegion> implements Response.Listener<List<MyRegion>>, Response.ErrorListener {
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
        if (onRegionSelectedListener != null) {
            onRegionSelectedListener.onRegionSelected(item);
        }
    }

    @Override
    public void onResponse(List<MyRegion> response) {
        setItems(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismiss();
        ToastUtils.showShortToast(getContext(), "加载失败,请重试");
    }
}
