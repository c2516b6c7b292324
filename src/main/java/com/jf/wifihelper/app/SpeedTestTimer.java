package com.jf.wifihelper.app;

import android.os.CountDownTimer;

/**
 * Ends the speed test, uploading its average, when the time is up.
 */
public class SpeedTestTimer extends CountDownTimer {

    private final SpeedTestActivity activity;

    public SpeedTestTimer(SpeedTestActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.stopTest(true);
    }
}
