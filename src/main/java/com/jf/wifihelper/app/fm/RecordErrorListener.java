package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The records are only a hint: without them the screen goes on as it is. */
public class RecordErrorListener implements Response.ErrorListener {
    public RecordErrorListener(CardOrderCommitActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
