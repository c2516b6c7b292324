/*
 * Card requests whose listeners are wrapped in CardBalanceListener, so the session's card balance
 * is updated before the caller's listener sees the card, both when fetching and when binding.
 */
package com.jf.wifihelper.api;

import com.android.volley.Response;
import com.jf.wifihelper.model.Card;

public class CardApi {

    /**
     * The member's card; its balance is also kept in the session.
     */
    public static ApiRequest getCard(String memberId, Response.Listener<Card> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/card/info", Card.class, new CardBalanceListener(listener), errorListener, "memberId", memberId);
    }

    public static ApiRequest bindCard(String iccid, String memberId, Response.Listener<Card> listener, Response.ErrorListener errorListener) {
        return ApiRequest.post("/card/bind", Card.class, new CardBalanceListener(listener), errorListener,
                "iccid", iccid, "memberId", memberId);
    }
}
