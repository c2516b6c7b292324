/*
 * Once the feedback is accepted, thanks the user and closes the feedback screen; the server's
 * response text is not read.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.util.ToastUtils;

public class FeedbackSuccessCallback implements Response.Listener<String> {
    private final FeedBackActivity activity;

    public FeedbackSuccessCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ToastUtils.show(activity, "感谢您的反馈");
        activity.finish();
    }
}
