/*
 * Shows the logged-in user's masked phone number, the app version and the push switch. It sends
 * three rows to the order, feedback and account screens through LogisticsRouter. A
 * UserChangeListener is added to SessionManager in onCreate and removed in onDestroy, so it
 * receives session changes only while the activity exists. updateView reads the current user and
 * PushSettings each time it runs.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jf.common.util.DeviceUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.core.PushSettings;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.core.UserChangeListener;

public class UserCenterActivity extends BaseLayoutActivity implements View.OnClickListener {

    private TextView versionText;
    private TextView phoneText;
    private ToggleButton pushToggle;
    UserChangeListener userListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人中心");
        addBackButton();
        bindViews();
        bindListeners();
        // The listener has to exist before it is added to SessionManager below.
        initListener();
        updateView();
        SessionManager.getInstance().addListener(userListener);
    }

    private void bindViews() {
        versionText = (TextView) findViewById(R.id.version);
        phoneText = (TextView) findViewById(R.id.phone_number);
        pushToggle = (ToggleButton) findViewById(R.id.push_toggle);
    }

    private void bindListeners() {
        findViewById(R.id.change_account).setOnClickListener(this);
        findViewById(R.id.order_center).setOnClickListener(this);
        findViewById(R.id.contact_us).setOnClickListener(this);
        // This is attached before updateView, so when setChecked there changes the state,
        // PushToggleListener is called too.
        pushToggle.setOnCheckedChangeListener(new PushToggleListener(this));
    }

    private void initListener() {
        userListener = new UserCenterUserListener(this);
    }

    final void updateView() {
        versionText.setText("V" + DeviceUtils.getVersionName(this));

        // Requires a logged-in user whose mobile has at least 7 characters.
        String phone = SessionManager.getInstance().getUser().mobile;
        // Keeps the first 3 characters and everything from index 7, so 13812345678 becomes
        // 138****5678.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        phoneText.setText(phone);

        pushToggle.setChecked(PushSettings.isPushEnabled());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_center:
                LogisticsRouter.openOrders(this);
                com.umeng.analytics.MobclickAgent.onEvent(this, "user_center_orders");
                break;
            case R.id.contact_us:
                LogisticsRouter.openFeedback(this);
                com.umeng.analytics.MobclickAgent.onEvent(this, "user_center_click_feedback");
                break;
            case R.id.change_account:
                LogisticsRouter.openChangeAccount(this);
                com.umeng.analytics.MobclickAgent.onEvent(this, "user_center_change_account");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().removeListener(userListener);
    }
}
