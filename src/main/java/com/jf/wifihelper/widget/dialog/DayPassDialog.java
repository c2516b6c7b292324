/*
 * Lists the day passes sold for one destination: the constructor titles the dialog with the goods'
 * display name and asks FlowOrderApi for the passes of that goods id, passing the dialog itself as
 * both callbacks. Each pass is labelled by its name and formatted price, and the chosen pass goes
 * to the listener when one is set.
 */
package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.model.DayPassPackage;
import com.jf.wifihelper.model.Goods;
import com.jf.wifihelper.util.PriceFormatter;

/** The day passes of a destination from the server; the one picked goes to the listener. */
public class DayPassDialog extends ChoiceDialog<DayPassPackage> {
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
        // Example: a pass named X reads "X", two spaces, "¥", then whatever PriceFormatter.format
        // gives for its price.
        return item.name + "  ¥" + PriceFormatter.format(item.price);
    }

    @Override
    protected void onItemChosen(DayPassPackage item) {
        // With no listener set, the choice is dropped.
        if (onDayPassSelectedListener != null) {
            onDayPassSelectedListener.onDayPassSelected(item);
        }
    }
}
