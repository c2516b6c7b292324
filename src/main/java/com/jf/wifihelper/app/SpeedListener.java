/*
 * A Handler bound to the main looper, so speeds and the finish signal posted from the test thread
 * are handled on the UI thread. SPEED messages carry a Float that goes to showSpeed. Any other
 * message stops the test.
 */
package com.jf.wifihelper.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the test thread's speeds (KB/s) and its end to the activity on the main thread.
 */
public class SpeedListener extends Handler {

    private static final int SPEED = 0;
    private static final int FINISH = 1;

    private final SpeedTestActivity activity;

    public SpeedListener(SpeedTestActivity activity) {
        // Uses the main looper explicitly, so the handler works even when it is created off the
        // main thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public void onSpeed(float speed) {
        // The float is boxed into msg.obj as a Float and unboxed in handleMessage.
        obtainMessage(SPEED, speed).sendToTarget();
    }

    public void onFinish() {
        sendEmptyMessage(FINISH);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the activity has stopped testing, queued messages from the run are dropped, so a
        // late speed or finish cannot reach a stopped screen.
        if (!activity.testing) {
            return;
        }
        if (msg.what == SPEED) {
            activity.showSpeed((Float) msg.obj);
        } else {
            activity.stopTest(true);
        }
    }
}
