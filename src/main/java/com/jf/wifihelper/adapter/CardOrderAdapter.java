/*
 * Binds each card order as its biz code and receive status text on one line, then the stored total
 * amount after the yuan sign.
 */
package com.jf.wifihelper.adapter;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.OrderCard;
import com.jf.wifihelper.util.PriceFormatter;

/** Card orders: number, status and total. */
public class CardOrderAdapter extends BaseRecyclerAdapter<OrderCard> {

    @Override
    protected void bindItem(View itemView, OrderCard item, int position) {
        ((TextView) itemView).setText(item.bizCode + "  " + PriceFormatter.getReceiveStatusText(item.receive_status)
                + "\n¥" + item.total_amount);
    }
}
