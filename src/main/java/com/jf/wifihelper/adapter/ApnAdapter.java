package com.jf.wifihelper.adapter;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.model.OrderApnMessage;

/** The APN settings of the bought plans: goods name and plan description. */
public class ApnAdapter extends BaseRecyclerAdapter<OrderApnMessage> {

    @Override
    protected void bindItem(View itemView, OrderApnMessage item, int position) {
        ((TextView) itemView).setText(item.goodsName + "\n" + item.getDescription());
    }
}
