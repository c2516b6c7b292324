/*
 * Receives the APN manager's sync outcome for the APN settings screen.
 */
package com.jf.wifihelper.app.fm;

import com.jf.wifihelper.core.ApnManager;
import com.jf.wifihelper.model.FMError;
import com.jf.wifihelper.model.OrderApnMessage;
import com.jf.wifihelper.util.ToastUtils;

import java.util.List;

/** Shows the synced APNs; a failed sync keeps the list and tells. */
public class ApnSyncCallback implements ApnManager.SyncCallback {
    private final APNSettingActivity activity;

    public ApnSyncCallback(APNSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSynced(List<OrderApnMessage> apns) {
        // The synced list replaces the adapter's data outright.
        activity.adapter.setData(apns);
    }

    @Override
    public void onError(FMError error) {
        // The reason in FMError is not shown; every error gives the same retry toast.
        ToastUtils.show(activity, "同步失败,请重试");
    }
}
