/*
 * A failed flow order commit reuses the open loading dialog to show a retry prompt instead of
 * dismissing it; the error's detail is not shown.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.widget.dialog.DialogType;

public class CommitOrderErrorCallback implements Response.ErrorListener {
    private final FlowOrderCommitActivity activity;

    public CommitOrderErrorCallback(FlowOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.showMessage(DialogType.PROMPT, "提交订单失败,请重试");
    }
}
