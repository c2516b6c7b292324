/*
 * Runs on a worker thread and streams the server's /speedtest response into a buffer. It counts
 * bytes per half-second window, posts each window's rate through the activity's SpeedListener, and
 * sends onFinish when done. The loop ends on interruption, after 8000 ms, or at end of stream. The
 * listener must be set on the activity before the task starts.
 */
package com.jf.wifihelper.app;

import android.util.Log;

import com.jf.wifihelper.api.ServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the server's speed test bytes for up to 8 s, reporting KB/s every half second.
 */
public class SpeedTestTask implements Runnable {

    /**
     * Both times are in milliseconds, matching now().
     */
    private static final long DURATION = 8000;
    private static final long INTERVAL = 500;

    private final SpeedTestActivity activity;

    public SpeedTestTask(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The listener is read once at the start, so the whole run reports to the same handler.
        SpeedListener listener = activity.speedListener;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerConfig.getBaseUrl() + "/speedtest").openConnection();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long start = now();
            long intervalStart = start;
            long bytes = 0;
            int read;
            // Interruption and the time limit are checked before each read. A read that blocks can
            // therefore run past 8000 ms, since the checks only happen between reads.
            while (!Thread.currentThread().isInterrupted() && now() - start < DURATION
                    && (read = in.read(buffer)) != -1) {
                bytes += read;
                long elapsed = now() - intervalStart;
                if (elapsed >= INTERVAL) {
                    // Converts the window's bytes to KB/s. For example, 512000 bytes over 500 ms
                    // gives 512000 / 1024 = 500 KB, × 1000 / 500 = 1000 KB/s.
                    listener.onSpeed(bytes / 1024f * 1000 / elapsed);
                    // The window start advances by the measured span, so windows stay back to back
                    // and no time is lost between them.
                    intervalStart += elapsed;
                    bytes = 0;
                }
            }
            // Reports the last, partial window. Math.max(1, …) keeps the divisor from being zero
            // when no time has passed.
            if (bytes > 0) {
                listener.onSpeed(bytes / 1024f * 1000 / Math.max(1, now() - intervalStart));
            }
        } catch (IOException e) {
            // Failures are only logged. The run still falls through to onFinish below.
            Log.e("SpeedTestTask", "download failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Called after the finally block on both the success and the failure path, so the activity
        // always receives the end of the test.
        listener.onFinish();
    }

    private static long now() {
        // System.nanoTime is monotonic, so elapsed times are not affected by wall-clock changes.
        // Dividing by 1000000 gives milliseconds.
        return System.nanoTime() / 1000000;
    }
}
