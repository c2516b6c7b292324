package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;

/** Only the wait is dropped: the action goes on and its answer still reloads the order. */
public class FlowLoadingCancelListener implements DialogInterface.OnCancelListener {
    public FlowLoadingCancelListener(FlowOrderDetailActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
