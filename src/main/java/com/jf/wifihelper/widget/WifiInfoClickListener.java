/*
 * Click listener that starts SpeedTestActivity with the context of the WifiInfoView it was given,
 * whichever view is clicked.
 */
package com.jf.wifihelper.widget;

import android.content.Intent;
import android.view.View;

import com.jf.wifihelper.app.SpeedTestActivity;

/** The action button of WifiInfoView: opens the speed test. */
public class WifiInfoClickListener implements View.OnClickListener {
    private WifiInfoView view;

    public WifiInfoClickListener(WifiInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getContext().startActivity(new Intent(view.getContext(), SpeedTestActivity.class));
    }
}
