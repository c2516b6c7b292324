/*
 * When the loading dialog is cancelled, the activity's pending bind request is cancelled too.
 */
package com.jf.wifihelper.app;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog cancels the bind request.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {

    private final PhoneBindActivity activity;

    public DialogCancelListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The field is null until a bind request has been made, so cancelling the dialog before
        // then does nothing.
        if (activity.bindRequest != null) {
            activity.bindRequest.cancel();
        }
    }
}
