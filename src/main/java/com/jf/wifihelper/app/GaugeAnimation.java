/*
 * Animation that, on each frame, sets both the progress arc and the needle to an angle between the
 * start and end values. Keeping the two in step on the same angle is the point of the class.
 */
package com.jf.wifihelper.app;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the progress arc and the needle from one gauge angle to another.
 */
public class GaugeAnimation extends Animation {

    private final SpeedTestActivity activity;
    private final int fromAngle;
    private final int toAngle;

    public GaugeAnimation(SpeedTestActivity activity, int fromAngle, int toAngle) {
        this.activity = activity;
        this.fromAngle = fromAngle;
        this.toAngle = toAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend of the two angles. For example, from 0 to 180 at interpolatedTime 0.5 gives
        // 0 + 180 × 0.5 = 90. Any interpolator set on the animation shapes interpolatedTime before
        // it reaches this line.
        float angle = fromAngle + (toAngle - fromAngle) * interpolatedTime;
        // The arc takes the angle truncated to an int, while the needle rotates by the exact
        // float.
        activity.progressBar.setProgressAngle((int) angle);
        activity.needle.setRotation(angle);
    }
}
