/*
 * Scanning disk: inflates its layout, sends scan-button taps to DiskScanClickListener and spins a
 * rotating view without end. spin and restartScan drive the animation, and the AP list, current AP
 * and listener setters only store their values.
 */
package com.jf.wifihelper.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.jf.wifihelper.R;
import com.jf.wifihelper.listener.OnApClickListener;
import com.jf.wifilib.db.APInfoRecord;

import java.util.List;

public class WifiScanDiskLayout extends FrameLayout {
    private View rotatingView;
    private AnimatorSet animatorSet;

    private List<APInfoRecord> apInfos;
    private APInfoRecord currentAp;
    private OnApClickListener onApClickListener;
    /**
     * Set only through setScanBtnClickListener; the scan button itself is wired to
     * DiskScanClickListener, which gets this layout.
     */
    OnClickListener scanBtnClickListener;

    /**
     * Milliseconds per full turn.
     */
    private int scanDuration = 2500;

    public WifiScanDiskLayout(Context context) {
        this(context, null);
    }

    public WifiScanDiskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.wifi_scan_disk_layout, null);
        View scanBtn = view.findViewById(R.id.wifi_scan_disk_layout_btn_layout);
        scanBtn.setOnClickListener(new DiskScanClickListener(this));
        addView(view);

        bindViews();
    }

    private void bindViews() {
        this.rotatingView = findViewById(R.id.wifi_scan_disk_rotato_view);
    }

    /**
     * Each call cancels the AnimatorSet held in animatorSet and replaces it with a new one.
     */
    public void spin() {
        // Cancelling first keeps two sets from driving the rotation at once; the view stops at its
        // current angle and the new animator restarts at 0.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());

        // Ends at 359 rather than 360, since 360 shows the same frame as 0 and would hold that
        // angle twice at each repeat.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(rotatingView, "rotation", 0.0f, 359.0f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(scanDuration);
        // INFINITE means it runs until the next spin() cancels it; nothing else here stops it.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.play(rotateAnimator);
        animatorSet.start();
    }

    public void setScanning(boolean scanning) {
    }

    public void restartScan() {
        // Resets to the default turn time before spinning afresh.
        scanDuration = 2500;

        spin();
    }

    public void startScanning() {
        setScanning(true);
    }

    public void stopScanning() {
        setScanning(false);
    }

    public void setApInfos(List<APInfoRecord> apInfos) {
        this.apInfos = apInfos;
    }

    public void setCurrentAp(APInfoRecord currentAp) {
        this.currentAp = currentAp;
    }

    public void setOnAPClickListener(OnApClickListener onApClickListener) {
        this.onApClickListener = onApClickListener;
    }

    public void setScanBtnClickListener(View.OnClickListener scanBtnClickListener) {
        this.scanBtnClickListener = scanBtnClickListener;
    }
}
