/*
 * Lists the destinations returned by FlowOrderApi.getGoodsList, which gets the dialog itself as
 * both callbacks. Each row shows the goods' display name, and the chosen goods goes to the
 * listener when one is set.
 */
package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.model.Goods;

/** The destinations (goods) from the server; the one picked goes to the listener. */
public class DestinationDialog extends ChoiceDialog<Goods> {
    private OnGoodsSelectedListener onGoodsSelectedListener;

    public interface OnGoodsSelectedListener {
        void onGoodsSelected(Goods goods);
    }

    public DestinationDialog(Context context) {
        super(context, "选择目的地");
        FlowOrderApi.getGoodsList(this, this);
    }

    public void setOnGoodsSelectedListener(OnGoodsSelectedListener listener) {
        this.onGoodsSelectedListener = listener;
    }

    @Override
    protected String getLabel(Goods item) {
        return item.goodsDisplayName;
    }

    @Override
    protected void onItemChosen(Goods item) {
        // A choice made before any listener is set is not kept for later.
        if (onGoodsSelectedListener != null) {
            onGoodsSelectedListener.onGoodsSelected(item);
        }
    }
}
