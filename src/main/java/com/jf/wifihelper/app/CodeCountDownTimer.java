/*
 * Drives the countdown on the activity's get-code button. The constructor saves the button's
 * current text, each tick shows the remaining whole seconds, and the finish restores the saved
 * text and re-enables the button.
 */
package com.jf.wifihelper.app;

import android.os.CountDownTimer;

/**
 * Counts the seconds down on the "get code" button, which stays disabled until the end.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final PhoneBindActivity activity;
    private final CharSequence label;

    public CodeCountDownTimer(PhoneBindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        // The label is captured at construction, so the timer must be created while the button
        // still shows its normal text. Otherwise onFinish would restore a seconds value.
        this.label = activity.getCodeButton.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled again on every tick, so if another listener re-enables it
        // mid-countdown, the next tick undoes that.
        activity.getCodeButton.setEnabled(false);
        // Integer division drops the fraction. For example, 59999 ms left gives 59999 / 1000 = 59,
        // shown as "59s".
        activity.getCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText(label);
        activity.getCodeButton.setEnabled(true);
    }
}
