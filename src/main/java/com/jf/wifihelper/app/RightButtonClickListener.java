/*
 * Click handler that shares the app's display label as plain text through the system chooser.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app through a share intent.
 */
public class RightButtonClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    public RightButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // loadLabel gives the app's display name from its manifest label, and that name is the
        // text shared.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        // A null title lets the chooser use its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
