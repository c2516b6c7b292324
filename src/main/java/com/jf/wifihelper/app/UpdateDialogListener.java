package com.jf.wifihelper.app;

import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.widget.dialog.UpdateDialog;
import com.umeng.update.c_2;
import com.umeng.update.p;

/**
 * Hands the update to the agent, or marks the version as seen so its dialog is not shown again.
 */
public class UpdateDialogListener implements UpdateDialog.OnUpdateListener {

    private final HomeActivity activity;
    private final p updateInfo;

    public UpdateDialogListener(HomeActivity activity, p updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onUpdate() {
        c_2.startDownload(activity, updateInfo);
    }

    @Override
    public void onIgnore() {
        PreferenceUtils.putBoolean("is_checked", true);
        PreferenceUtils.putString("upgrade_version", updateInfo.c);
    }
}
