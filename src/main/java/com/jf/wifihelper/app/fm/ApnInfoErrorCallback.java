package com.jf.wifihelper.app.fm;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without the APN info the failure layout shows in place of the result. */
public class ApnInfoErrorCallback implements Response.ErrorListener {
    private final FlowOrderPaySuccessActivity activity;

    public ApnInfoErrorCallback(FlowOrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.resultLayout.setVisibility(View.GONE);
        activity.failLayout.setVisibility(View.VISIBLE);
    }
}
