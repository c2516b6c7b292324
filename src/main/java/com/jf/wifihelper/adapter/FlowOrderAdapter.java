/*
 * Binds each flow order as three lines: destination name, plan description, and the total amount
 * formatted by PriceFormatter after the yuan sign.
 */
package com.jf.wifihelper.adapter;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.util.PriceFormatter;

/** Flow orders: destination, plan and total. */
public class FlowOrderAdapter extends BaseRecyclerAdapter<NewOrder> {

    @Override
    protected void bindItem(View itemView, NewOrder item, int position) {
        ((TextView) itemView).setText(item.getDestinationName() + "\n" + item.getDescribeName()
                + "\n¥" + PriceFormatter.format(item.getTotalAmount()));
    }
}
