package com.jf.wifihelper.app;

import com.umeng.update.c_2;
import com.umeng.update.p;

/**
 * Shows the update dialog when the agent finds a newer version.
 */
public class UpdateCheckListener implements c_2.UpdateListener {

    private final HomeActivity activity;

    public UpdateCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, p response) {
        if (status == c_2.STATUS_UPDATE) {
            activity.showUpdateDialog(response);
        }
    }
}
