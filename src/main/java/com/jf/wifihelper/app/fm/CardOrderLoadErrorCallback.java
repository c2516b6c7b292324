/*
 * Handles a failed card order load on the detail screen; activity.order is left untouched, so
 * later action callbacks still reload by the previous order's id.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

/** The order shown so far stays; the failure is told. */
public class CardOrderLoadErrorCallback implements Response.ErrorListener {
    private final CardOrderDetailActivity activity;

    public CardOrderLoadErrorCallback(CardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show(activity, "网络错误,请重试");
    }
}
