/*
 * Confirm handler of the hotline dialog. It calls the number in the comment below.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.net.Uri;

import com.jf.wifihelper.widget.dialog.HotlineDialog;

/**
 * Dials the operator's hotline (10010).
 */
public class UnicomHotlineListener implements HotlineDialog.OnConfirmListener {

    private final SoSoPhoneActivity activity;

    public UnicomHotlineListener(SoSoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // ACTION_CALL places the call without the dialer and needs the CALL_PHONE permission.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:10010")));
    }
}
