/*
 * Closes whichever activity it was given, on any click; it holds no state besides that activity.
 */
package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
