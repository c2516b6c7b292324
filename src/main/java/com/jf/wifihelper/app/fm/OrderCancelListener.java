package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;

/** Only the wait is dropped: the commit goes on and its answer still arrives. */
public class OrderCancelListener implements DialogInterface.OnCancelListener {
    public OrderCancelListener(CardOrderCommitActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
