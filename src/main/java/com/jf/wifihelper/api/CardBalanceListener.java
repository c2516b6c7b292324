package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Card;

/**
 * Stores the answered card's balance in the session, then hands the card on.
 */
class CardBalanceListener implements Response.Listener<Card> {
    private final Response.Listener<Card> listener;

    CardBalanceListener(Response.Listener<Card> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Card card) {
        SessionManager.getInstance().setCardBalance(card.balance);
        listener.onResponse(card);
    }
}
