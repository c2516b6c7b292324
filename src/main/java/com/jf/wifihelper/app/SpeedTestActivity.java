/*
 * Runs a speed test screen: onCreate builds state and starts a SpeedTestTask on a background
 * thread, together with a SpeedTestTimer given 8000 and 8000. Each speed passed to showSpeed moves
 * the gauge and is kept as a sample. stopTest ends the run, whether from the button, from
 * onDestroy or from other callers, shows the average of the samples and, when asked, uploads it
 * for the current AP. The testing flag decides whether the button stops or starts a test, and
 * startTest will not launch a second thread while one is alive.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.glomadrian.velocimeterlibrary.VelocimeterView;
import com.jf.common.util.DeviceUtils;
import com.jf.common.util.ScreenSize;
import com.jf.wifihelper.R;
import com.jf.wifihelper.widget.CustomProgressBar;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.service.SOSORemoteAPI;
import com.jf.wifilib.service.WifiLibService;

import java.util.ArrayList;
import java.util.List;

public class SpeedTestActivity extends BaseLayoutActivity implements View.OnClickListener {

    CustomProgressBar progressBar;
    private CountDownTimer timeoutTimer;
    TextView resultText;
    ImageView needle;
    private VelocimeterView velocimeter;
    Button startButton;
    private Thread testThread;

    SpeedListener speedListener;
    boolean testing;
    /**
     * Speeds are stored as strings and parsed back in averageSpeed, and startTest clears them for
     * each run.
     */
    private List<String> speedSamples;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    void showSpeed(float speed) {
        // The gauge sweep is 261 degrees (40.5 × 2 + 180), so ratio is 261 / 360 = 0.725 degrees
        // per progress unit.
        float totalAngle = (180 - 139.5f) * 2 + 180;
        float totalProgress = 360;
        float ratio = totalAngle / totalProgress;
        float progress;
        // 速度分段映射到仪表进度，每段占 25
        if (speed <= 100) {
            progress = speed / 100 * 25;
        } else if (speed <= 500) {
            progress = 25 + (speed - 100) / 400 * 25;
        } else if (speed < 1024) {
            progress = 50 + (speed - 500) / 524 * 25;
        } else if (speed < 1024*5){
            // The bands meet at their edges: 1024 gives 75 here, and anything from 5120 up is
            // pinned at 100. For example, 300 falls in the second band and gives 25 + 200 / 400 ×
            // 25 = 37.5.
            progress = 75 + (speed  - 1024) / (1024*4) * 25;
        } else {
            progress = 100;
        }
        // This reads the velocimeter's progress before setProgress below changes it, so the
        // animation starts from the previous needle position. A progress of 37.5 becomes
        // (int)(37.5 × 0.725 + 0.5) = 27 degrees.
        int needleAngle = (int) (velocimeter.progress * ratio + 0.5f);
        int newProgressAngle = (int) (progress * ratio + 0.5f);
        GaugeAnimation animation = new GaugeAnimation(this, needleAngle, newProgressAngle);
        animation.setInterpolator(new OvershootInterpolator(0.5f));
        animation.setDuration(100);
        animation.setStartOffset(100);
        progressBar.startAnimation(animation);
        // One animation instance drives both the progress ring and the needle, so the two move
        // together.
        needle.startAnimation(animation);
        velocimeter.setProgress(progress, true);
        velocimeter.setValue(speed);
        // stopTest also passes the average here, so the average is appended to speedSamples as
        // well.
        speedSamples.add(String.valueOf(speed));
    }

    private void adjustGaugeSize() {
        ScreenSize size = DeviceUtils.getScreenSize(this);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        // Screens up to 480 wide get a 168 dp square gauge and larger ones get 188 dp.
        if (size.getWidth() <= 480) {
            params.width = DeviceUtils.dipToPx(this, 168f);
            params.height = DeviceUtils.dipToPx(this, 168f);
        } else {
            params.width = DeviceUtils.dipToPx(this, 188f);
            params.height = DeviceUtils.dipToPx(this, 188f);
        }
        progressBar.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("测速");
        addBackButton();
        bindViews();
        bindListeners();
        // initState must run before startTest, which uses speedSamples and timeoutTimer.
        initState();
        adjustGaugeSize();
        startTest();
    }

    private void uploadSpeed(int aveSpeed) {
        APInfoRecord curAP = WifiLibService.getService().wifiMonitor.getCurrentAp();
        // Without a current AP nothing is sent; the caller has already truncated the average to an
        // int.
        if (curAP != null)
            SOSORemoteAPI.aSyncUpdateApSpeed(curAP, aveSpeed);
    }

    final void stopTest(boolean upload) {
        startButton.setText("开始测速");
        resultText.setText("本次测速:");
        // Cancelling here keeps the countdown from firing after the test has already been stopped.
        timeoutTimer.cancel();
        testing = false;
        // Only a live thread is interrupted, and interrupt only sets the flag, so the task has to
        // check it to stop.
        if (testThread != null && testThread.isAlive()) {
            Log.e("readCacheThread", "thread interrupt_1");
            testThread.interrupt();
            Log.e("status", testThread.isInterrupted() + "");
        }
        float aveSpeed = averageSpeed();
        showSpeed(aveSpeed);
        if (upload) {
            uploadSpeed((int) aveSpeed);
        }
    }

    private void initState() {
        speedListener = new SpeedListener(this);
        testing = true;
        speedSamples = new ArrayList<>();
        timeoutTimer = new SpeedTestTimer(this, 8000, 8000);
    }

    private void bindViews() {
        startButton = (Button) findViewById(R.id.start_button);
        resultText = (TextView) findViewById(R.id.test_result_text);
        velocimeter = (VelocimeterView) findViewById(R.id.color_arc_view);
        progressBar = (CustomProgressBar) findViewById(R.id.progress_bar);
        needle = (ImageView) findViewById(R.id.needle);
    }

    private void bindListeners() {
        startButton.setOnClickListener(this);
    }

    private void startTest() {
        // This guard keeps a single test thread, so a tap while the previous thread is still
        // finishing does nothing.
        if (testThread == null || !testThread.isAlive()) {
            startButton.setText("停止测速");
            resultText.setText("测速中:");
            speedSamples.clear();
            // Cancelling before start makes the 8000 ms countdown restart from the beginning.
            timeoutTimer.cancel();
            timeoutTimer.start();
            testing = true;
            testThread = new Thread(new SpeedTestTask(this));
            testThread.start();
        }
    }

    private float averageSpeed() {
        // No samples yields 0, which stopTest then shows on the gauge.
        if (speedSamples == null || speedSamples.size() == 0) {
            return 0;
        }
        float speedSum = 0;
        for (String speed : speedSamples) {
            speedSum += Float.parseFloat(speed);
        }
        return speedSum / speedSamples.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_button:
                // A stop started by the user passes false, so no speed is uploaded.
                if (testing) {
                    stopTest(false);
                    com.umeng.analytics.MobclickAgent.onEvent(this, "stop_speed_test");
                } else {
                    startTest();
                    com.umeng.analytics.MobclickAgent.onEvent(this, "speed_test");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and interrupts the thread so that neither outlives the activity.
        stopTest(false);
        super.onDestroy();
    }
}
