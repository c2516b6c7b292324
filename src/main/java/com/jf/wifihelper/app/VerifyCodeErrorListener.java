package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

/**
 * The code was not sent: the countdown stops so it can be asked again, and the error is shown.
 */
public class VerifyCodeErrorListener implements Response.ErrorListener {

    private final PhoneBindActivity activity;

    public VerifyCodeErrorListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.countDownTimer.cancel();
        activity.countDownTimer.onFinish();
        ToastUtils.showShortToast(activity, error.getMessage() != null ? error.getMessage() : "网络错误,请重试");
    }
}
