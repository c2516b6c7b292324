package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.jf.wifihelper.util.ToastUtils;

/** What follows the server's answer to a bind: the balance is already in the session. */
public class BindCardHelper {
    private final BindCardActivity activity;

    public BindCardHelper(BindCardActivity activity) {
        this.activity = activity;
    }

    final void onCardBound(String iccid) {
        ToastUtils.show(activity, "绑定成功");
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("iccid", iccid));
        activity.finish();
    }

    final void onBindFailed(VolleyError error) {
        ToastUtils.show(activity, error.getMessage() != null ? error.getMessage() : "绑定失败,请重试");
    }
}
