package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The loading dialog bound to the request shows the error; the text stays to be sent again. */
public class FeedbackErrorCallback implements Response.ErrorListener {
    public FeedbackErrorCallback(FeedBackActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
