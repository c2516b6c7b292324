/*
 * Callback for the update agent's version check. It asks the home activity to show its update
 * dialog only when the status reports an available update.
 */
package com.jf.wifihelper.app;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * Shows the update dialog when the agent finds a newer version.
 */
public class UpdateCheckListener implements UmengUpdateAgent.UpdateListener {

    private final HomeActivity activity;

    public UpdateCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response) {
        // Any other status is ignored, and the response is used only in this branch.
        if (status == UmengUpdateAgent.STATUS_UPDATE) {
            activity.showUpdateDialog(response);
        }
    }
}
