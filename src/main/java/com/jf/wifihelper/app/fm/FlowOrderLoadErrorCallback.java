/*
 * On a failed flow order reload, only toasts: activity.order and the partModels list keep the
 * previously loaded order.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

/** The order shown so far stays; the failure is told. */
public class FlowOrderLoadErrorCallback implements Response.ErrorListener {
    private final FlowOrderDetailActivity activity;

    public FlowOrderLoadErrorCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show(activity, "网络错误,请重试");
    }
}
