/*
 * Animates WaveView's waveShiftRatio from 0 to 1 with ObjectAnimator, which calls the view's
 * matching setter on every frame.
 */
package com.jf.wifihelper.controller;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.jf.wifihelper.widget.WaveView;

/** Keeps a WaveView's wave moving, one wave length a second. */
public class WaveController {
    private WaveView waveView;

    public WaveController(WaveView waveView) {
        this.waveView = waveView;
    }

    public void start() {
        ObjectAnimator shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A 1000 ms sweep with a linear interpolator gives constant speed. The infinite repeat
        // restarts at 0 every second and never ends by itself, and each start builds a new
        // animator.
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
        shiftAnimator.start();
    }
}
