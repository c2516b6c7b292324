package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.model.DayPassPackage;
import com.jf.wifihelper.model.Goods;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.util.ToastUtils;

import java.util.List;

/** The day passes of a destination from the server; the one picked goes to the listener. */
public class DayPassDialog extends ChoiceDialog<DayPassPackage> implements Response.Listener<List<DayPassPackage>>, Response.ErrorListener {
    private OnDayPassSelectedListener onDayPassSelectedListener;

    public interface OnDayPassSelectedListener {
        void onDayPassSelected(DayPassPackage dayPassPackage);
    }

    public DayPassDialog(Context context, Goods goods) {
        super(context, goods.goodsDisplayName);
        FlowOrderApi.getDayPasses(goods.id, this, this);
    }

    public void setOnDayPassSelectedListener(OnDayPassSelectedListener listener) {
        this.onDayPassSelectedListener = listener;
    }

    @Override
    protected String getLabel(DayPassPackage item) {
        return item.name + "  ¥" + PriceFormatter.format(item.price);
    }

    @Override
    protected void onItemChosen(DayPassPackage item) {
        if (onDayPassSelectedListener != null) {
            onDayPassSelectedListener.onDayPassSelected(item);
        }
    }

    @Override
    public void onResponse(List<DayPassPackage> response) {
        setItems(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismiss();
        ToastUtils.showShortToast(getContext(), "加载失败,请重试");
    }
}
