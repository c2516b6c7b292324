package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;
import android.view.View;

/** A cancelled wait frees the save button again; the order detail has nothing to free. */
public class LoadingCancelListener implements DialogInterface.OnCancelListener {
    private View saveButton;

    public LoadingCancelListener(AddrConfigActivity activity) {
        this.saveButton = activity.saveButton;
    }

    public LoadingCancelListener(CardOrderDetailActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (saveButton != null) {
            saveButton.setEnabled(true);
        }
    }
}
