package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The loading dialog bound to the commit shows the error; the order may be submitted again. */
public class OrderCommitErrorListener implements Response.ErrorListener {
    public OrderCommitErrorListener(CardOrderCommitActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
