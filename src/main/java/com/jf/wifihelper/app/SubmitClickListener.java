/*
 * Click handler for the submit button. It hands the bind submission to the activity.
 */
package com.jf.wifihelper.app;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {

    private final PhoneBindActivity activity;

    public SubmitClickListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
