package com.jf.wifihelper.app;

import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.widget.dialog.UpdateDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * Hands the update to the agent, or marks the version as seen so its dialog is not shown again.
 */
public class UpdateDialogListener implements UpdateDialog.OnUpdateListener {

    private final HomeActivity activity;
    private final UpdateResponse updateInfo;

    public UpdateDialogListener(HomeActivity activity, UpdateResponse updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onUpdate() {
        UmengUpdateAgent.startDownload(activity, updateInfo);
    }

    @Override
    public void onIgnore() {
        PreferenceUtils.putBoolean("is_checked", true);
        PreferenceUtils.putString("upgrade_version", updateInfo.version);
    }
}
