/*
 * Stores the loaded card order before binding it, so the action callbacks that reload by
 * activity.order.id use this order's id next time.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.CardOrder;

public class CardOrderLoadSuccessCallback implements Response.Listener<CardOrder> {
    private final CardOrderDetailActivity activity;

    public CardOrderLoadSuccessCallback(CardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CardOrder order) {
        activity.order = order;
        activity.bindOrder(order);
    }
}
