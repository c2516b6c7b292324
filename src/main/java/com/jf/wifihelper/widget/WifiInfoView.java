/*
 * Card for one access point: name, lock and signal icons, link speed, consumed traffic and a
 * circular wave animation that starts at construction. setApInfo fills the per-AP views from a
 * record and keeps it in apRecord, while traffic is set separately through showTraffic. The action
 * button goes to WifiInfoClickListener, and setViewVisible changes visibility and reports it to
 * the listener.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.controller.WaveController;
import com.jf.wifihelper.style.TextStyler;
import com.jf.wifihelper.util.SpeedFormatter;
import com.jf.wifilib.db.APInfoRecord;

public class WifiInfoView extends FrameLayout {
    /**
     * Last record given to setApInfo; null until then.
     */
    public APInfoRecord apRecord;
    private ImageView securityIcon;
    private ImageView signalIcon;
    private TextView speedText;
    private TextView speedUnitText;

    private WaveController waveController;
    private WaveView waveView;
    private TextView ssidText;
    private TextView trafficText;
    private TextView trafficUnitText;
    private Button actionButton;
    /**
     * Null until set; setViewVisible then only changes visibility.
     */
    OnWifiInfoListener onWifiInfoListener;

    public WifiInfoView(Context context) {
        this(context, null);
    }


    public WifiInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.wifi_info_view, null));

        // Order matters: setupViews and the wave calls use the views and the WaveController that
        // bindViews creates.
        bindViews();
        setupViews();
        // parseColor reads #AARRGGBB, so this border colour carries alpha 0x44; the width is 0.
        waveView.setBorder(0, Color.parseColor("#4435e9f3"));
        waveController.start();

    }

    public void bindViews() {
        this.ssidText = (TextView) findViewById(R.id.wifi_info_wifi_name);
        this.securityIcon = (ImageView) findViewById(R.id.wifi_info_lock);
        this.signalIcon = (ImageView) findViewById(R.id.wifi_info_signal);
        this.speedText = (TextView) findViewById(R.id.speed_info_speed);
        this.speedUnitText = (TextView) findViewById(R.id.wifi_info_speed_unit);
        this.waveView = (WaveView) findViewById(R.id.wifi_info_wave_view);
        this.waveController = new WaveController(waveView);
        this.actionButton = (Button) findViewById(R.id.wifi_info_action_btn);
        this.trafficText = (TextView) findViewById(R.id.speed_info_traffic);
        this.trafficUnitText = (TextView) findViewById(R.id.speed_info_traffic_unit);
    }

    /**
     * Negative counts clamp to 0, and units step by 1024. Examples: 5,242,880 bytes gives "5.0" MB
     * and 1.5 GiB gives "1.5" GB. String.format uses the default locale, so the decimal mark may
     * be a comma.
     */
    public void showTraffic(float cusumeBytes) {
        if (cusumeBytes < 0) {
            cusumeBytes = 0;
        }

        // cusume < 1m, show KB
        if (cusumeBytes < 1024.0f * 1024.0f) {
            // The cast truncates: 1,535 bytes is 1.499 KB and shows "1", and anything under 1024
            // bytes shows "0".
            float cusumeKBytes = cusumeBytes / 1024.0f;
            trafficText.setText("" + (int)cusumeKBytes);
            trafficUnitText.setText(" KB");
        }
        // cusume < 1g
        else if (cusumeBytes < 1024.0f * 1024.0f * 1024.0f) {
            float cusumeMBytes = cusumeBytes / 1024.0f / 1024.0f;
            trafficText.setText(String.format("%.1f", cusumeMBytes));
            trafficUnitText.setText(" MB");
        }
        else {
            float cusumeGBytes = cusumeBytes / 1024.0f / 1024.0f / 1024.0f;
            trafficText.setText(String.format("%.1f", cusumeGBytes));
            trafficUnitText.setText(" GB");
        }
    }

    public void setApInfo(APInfoRecord apRecord) {
        this.apRecord = apRecord;

        // set ssid
        ssidText.setText(apRecord.ssid);

        // set signal
        int signalLevel = apRecord.getSignal(3);
        // The level picks a mipmap by name, e.g. level 2 gives wifi_info_signal_3; getIdentifier
        // returns 0 for a missing name.
        String signalResName = "wifi_info_signal_" + (signalLevel + 1);
        int drawableId = getContext().getResources().getIdentifier(signalResName, "mipmap", getContext().getPackageName());
        signalIcon.setImageResource(drawableId);

        // set lock
        int resId;
        int securityLevel = apRecord.getSecurityLevel();
        // Level 3 shows icon_lock, 2 shows icon_lock_waep, and any other value the open icon.
        if (securityLevel == 3) {
            resId = R.mipmap.icon_lock;
        } else if (securityLevel == 2) {
            resId = R.mipmap.icon_lock_waep;
        } else {
            resId = R.mipmap.icon_no_lock;
        }
        securityIcon.setImageResource(resId);

        // set speed
        int speed = apRecord.speed;
        // SpeedFormatter gives the number and unit separately; the unit gets a leading space like
        // the traffic unit.
        speedText.setText(SpeedFormatter.formatSpeed(speed));
        speedUnitText.setText(" " + SpeedFormatter.getSpeedUnit(speed));
    }

    public void setupViews() {
        waveView.setShapeType(WaveShape.CIRCLE);
        // Unit shown until the first showTraffic call.
        trafficUnitText.setText(" MB");

        TextStyler.applyStyle(trafficText);
        TextStyler.applyStyle(trafficUnitText);
        TextStyler.applyStyle(speedText);
        TextStyler.applyStyle(speedUnitText);

        actionButton.setOnClickListener(new WifiInfoClickListener(this));

    }

    public void setOnWifiInfoListener(OnWifiInfoListener onWifiInfoListener) {
        this.onWifiInfoListener = onWifiInfoListener;
    }

    /**
     * Calling setVisibility directly skips the listener; this method reports every change, even to
     * the same value.
     */
    public void setViewVisible(int visibility) {
        setVisibility(visibility);
        if (onWifiInfoListener != null) {
            onWifiInfoListener.onVisibilityChanged(visibility);
        }
    }
}
