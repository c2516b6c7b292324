/*
 * Runs once on APNSettingStepActivity's first global layout, when widths are known. It passes each
 * ImageView among rootLayout's direct children to adjustImageHeight.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/** Once laid out, fits each step picture's height to its width. */
public class StepLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final APNSettingStepActivity activity;

    public StepLayoutListener(APNSettingStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the layout pass caused by the new heights does not
        // call it again.
        activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < activity.rootLayout.getChildCount(); i++) {
            View child = activity.rootLayout.getChildAt(i);
            if (child instanceof ImageView) {
                activity.adjustImageHeight((ImageView) child);
            }
        }
    }
}
