/*
 * Splash block showing the app version and a logo sized to the full screen height with its aspect
 * ratio kept. The constructor inflates, binds the views and sizes them once.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jf.common.util.DeviceUtils;
import com.jf.common.util.ScreenSize;
import com.jf.wifihelper.R;

public class SplashVersionInfoView extends FrameLayout {
    private ImageView logoView;
    private TextView versionText;

    public SplashVersionInfoView(Context context) {
        this(context, null);
    }


    public SplashVersionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // add view
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.splash_version_info_view, null));

        // iniitalize views
        bindViews();

        // update version and logo view size
        updateVersionInfo();
    }

    private void bindViews() {

        logoView = (ImageView) findViewById(R.id.splash_version_info_logo_view);
        versionText = (TextView) findViewById(R.id.splash_version_info_version);

    }

    private void updateVersionInfo() {


        // A version name of 1.2.0 shows as "V 1.2.0".
        versionText.setText("V " + DeviceUtils.getVersionName(getContext()));

        // compute the ratio: scale the logo to the screen height
        int width = logoView.getDrawable().getIntrinsicWidth();
        // Reads the intrinsic size, so the layout must give the logo a drawable.
        int height = logoView.getDrawable().getIntrinsicHeight();
        ScreenSize screen = DeviceUtils.getScreenSize(getContext());

        // The 1.0f forces float division. Example: a 300x600 logo on a 1200-high screen gives
        // ratio 2.0 and a 600x1200 box.
        float ratio = screen.getHeight() * 1.0f / height;

        ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
        layoutParams.width = (int) (width * ratio);
        // Equals height times ratio up to rounding, so the box matches the screen height exactly.
        layoutParams.height = screen.getHeight();
        logoView.setLayoutParams(layoutParams);

    }

}
