/*
 * Error callback for the VoIP config request. It shows the error's message as a short toast.
 */
package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

public class VoipConfigErrorListener implements Response.ErrorListener {

    private final SoSoPhoneActivity activity;

    public VoipConfigErrorListener(SoSoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error carries no message, a fixed fallback text is shown instead, so a toast
        // always appears.
        ToastUtils.showShortToast(activity, error.getMessage() != null ? error.getMessage() : "网络错误,请重试");
    }
}
