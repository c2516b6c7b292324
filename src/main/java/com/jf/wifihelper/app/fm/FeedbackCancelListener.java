package com.jf.wifihelper.app.fm;

import android.content.DialogInterface;

/** Only the wait is dropped: the feedback is still sent and its answer still arrives. */
public class FeedbackCancelListener implements DialogInterface.OnCancelListener {
    public FeedbackCancelListener(FeedBackActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
