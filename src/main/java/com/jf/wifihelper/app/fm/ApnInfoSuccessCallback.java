/*
 * Hands the fetched APN info to the pay-success screen's updateApnStatus; ApnInfoErrorCallback
 * covers the failure path with the fail layout.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.APNInfo;

public class ApnInfoSuccessCallback implements Response.Listener<APNInfo> {
    private final FlowOrderPaySuccessActivity activity;

    public ApnInfoSuccessCallback(FlowOrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APNInfo apnInfo) {
        activity.updateApnStatus(apnInfo);
    }
}
