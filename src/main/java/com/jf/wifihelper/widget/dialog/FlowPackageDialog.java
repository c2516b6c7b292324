/*
 * Lists the flow packages of one destination: the constructor titles the dialog with the goods'
 * display name and asks FlowOrderApi for the packages of that goods id, passing the dialog itself
 * as both callbacks. Each package is labelled by name and formatted amount, and the chosen package
 * goes to the listener when one is set.
 */
package com.jf.wifihelper.widget.dialog;

import android.content.Context;

import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.model.Goods;
import com.jf.wifihelper.model.OrderFlowPackage;
import com.jf.wifihelper.util.PriceFormatter;

/** The flow packages of a destination from the server; the one picked goes to the listener. */
public class FlowPackageDialog extends ChoiceDialog<OrderFlowPackage> {
    private OnPackageSelectedListener onPackageSelectedListener;

    public interface OnPackageSelectedListener {
        void onPackageSelected(OrderFlowPackage flowPackage);
    }

    public FlowPackageDialog(Context context, Goods goods) {
        super(context, goods.goodsDisplayName);
        FlowOrderApi.getFlowPackages(goods.id, this, this);
    }

    public void setOnPackageSelectedListener(OnPackageSelectedListener listener) {
        this.onPackageSelectedListener = listener;
    }

    @Override
    protected String getLabel(OrderFlowPackage item) {
        // The price shown is totalAmount, formatted by PriceFormatter and placed after the name,
        // two spaces and "¥".
        return item.packageName + "  ¥" + PriceFormatter.format(item.totalAmount);
    }

    @Override
    protected void onItemChosen(OrderFlowPackage item) {
        // With no listener set, the choice is dropped.
        if (onPackageSelectedListener != null) {
            onPackageSelectedListener.onPackageSelected(item);
        }
    }
}
