/*
 * On a successful bind, reports the ICCID captured when the request was built to cardBinder, which
 * returns it as the result; the returned Card is not read.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.Card;

public class BindCardResponseListener implements Response.Listener<Card> {
    private final BindCardActivity activity;
    private final String iccid;

    public BindCardResponseListener(BindCardActivity activity, String iccid) {
        this.activity = activity;
        this.iccid = iccid;
    }

    @Override
    public void onResponse(Card card) {
        activity.cardBinder.onCardBound(iccid);
    }
}
