/*
 * Shows the APN, user name and password from the OrderApnMessage passed as the apn_info extra, all
 * underlined, with an empty user name or password shown as 不填. bindViews registers a global layout
 * listener on the root layout. adjustImageHeight resizes an image view's height from its
 * drawable's aspect ratio once the view has a width.
 */
package com.jf.wifihelper.app.fm;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.model.OrderApnMessage;

public class APNSettingStepActivity extends BaseLayoutActivity {

    private TextView apnText;
    private TextView userNameText;
    private TextView passwordText;
    private OrderApnMessage apnMessage;
    private View divider1, divider2;
    LinearLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apn_setting_step;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the extra is absent, and fillData then leaves the layout's text
        // unchanged.
        apnMessage = getIntent().getParcelableExtra("apn_info");
        addBackButton();
        setTitle("APN设置教程");
        bindViews();
        fillData();
    }

    // 按图片宽高比根据控件宽度调整高度
    void adjustImageHeight(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return;
        // Adding 0.0 makes the division floating point: a 1080 × 540 drawable gives 2.0, and a 720
        // px wide view then gets a height of 360.
        double ratio = drawable.getIntrinsicWidth() / (drawable.getIntrinsicHeight() + 0.0);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // getWidth is 0 before the view is laid out, which would set the height to 0, so this
        // needs a layout pass to have run.
        params.height = (int) (imageView.getWidth() / ratio);
        imageView.setLayoutParams(params);
    }

    private void bindViews() {
        apnText = (TextView) findViewById(R.id.apn);
        userNameText = (TextView) findViewById(R.id.username);
        passwordText = (TextView) findViewById(R.id.password);
        divider1 = findViewById(R.id.divider_1);
        divider2 = findViewById(R.id.divider_2);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        // Global layout callbacks arrive after layout, when view widths are known.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StepLayoutListener(this));
    }

    private void fillData() {
        if (apnMessage != null) {
            apnText.setText(apnMessage.apn);
            // setFlags replaces the whole paint flag set with just the underline flag.
            apnText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            userNameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            passwordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // TextUtils.isEmpty treats both null and empty values as empty.
            if (TextUtils.isEmpty(apnMessage.userName)) {
                userNameText.setText("不填");
            } else {
                userNameText.setText(apnMessage.userName);
            }

            if (TextUtils.isEmpty(apnMessage.userPass)) {
                passwordText.setText("不填");
            } else {
                passwordText.setText(apnMessage.userPass);
            }

        }
    }
}
