/*
 * Cancelling the waiting dialog cancels the in-flight Volley request for addresses, so neither its
 * listener nor its error listener is then called.
 */
package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;

/** A cancelled wait drops the pending address request. */
public class AddrManageCancelListener implements DialogInterface.OnCancelListener {
    private final AddrManageActivity activity;

    public AddrManageCancelListener(AddrManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Guards the case where no address request is held.
        if (activity.addressRequest != null) {
            activity.addressRequest.cancel();
        }
    }
}
