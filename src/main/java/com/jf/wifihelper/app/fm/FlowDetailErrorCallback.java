/*
 * On a failed first load of the flow order detail, hides the loading view and toasts; hiddenView
 * stays as it was, unlike the success path that reveals it.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

public class FlowDetailErrorCallback implements Response.ErrorListener {
    private final FlowOrderDetailActivity activity;

    public FlowDetailErrorCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingView.setVisibility(View.GONE);
        ToastUtils.show(activity, "网络错误,请重试");
    }
}
