/*
 * Call forwarding settings screen. After the shared frame is set up it requests the VoIP
 * configuration when a session is logged in, or launches login otherwise. Each carrier hotline
 * button opens a HotlineDialog with its own confirm listener and logs an analytics event; the open
 * and close buttons call CallForwarding, opening with the configured transfer_no when voipConfig
 * is set. voipConfig is the state the views and the click handler share.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.forwarding.CallForwarding;
import com.jf.wifihelper.model.VoipConfig;
import com.jf.wifihelper.util.LoginLauncher;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.widget.dialog.HotlineDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 呼叫转移设置
 */
public class SoSoPhoneActivity extends BaseLayoutActivity implements View.OnClickListener {

    VoipConfig voipConfig;
    private TextView hotlineText;

    private void loadVoipConfig() {
        // Without a login no request is made and voipConfig stays as it was.
        if (SessionManager.getInstance().isLoggedIn()) {
            FeedbackApi.getVoipConfig(
                    new VoipConfigListener(this),
                    new VoipConfigErrorListener(this)
            );
        } else {
            LoginLauncher.launch();
        }
    }

    void initViews() {
        hotlineText = (TextView) findViewById(R.id.unicom_hotline_text);
        // In onCreate this runs before loadVoipConfig, while voipConfig is still null, so the
        // hotline text keeps its layout value unless initViews runs again later.
        if (voipConfig != null) {
            hotlineText.setText("您也可拨打运营商免费客服电话进行人工设置，呼转至" + voipConfig.transfer_no);
        }
        findViewById(R.id.unicom_hotline).setOnClickListener(this);
        findViewById(R.id.china_mobile_hotline).setOnClickListener(this);
        findViewById(R.id.china_telecom_hotline).setOnClickListener(this);
        findViewById(R.id.openClipPhone).setOnClickListener(this);
        findViewById(R.id.closeClipPhone).setOnClickListener(this);
    }

    private void initContent() {
        setTitle("");
        addBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_soso_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The frame from super.onCreate must exist before the header, title and views are set.
        super.onCreate(savedInstanceState);
        setHeaderImage(R.mipmap.icon);
        initContent();
        initViews();
        loadVoipConfig();
    }

    @Override
    public void onClick(View v) {
        // Only the five ids registered in initViews get a listener here; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.unicom_hotline:
                HotlineDialog unicomDialog = new HotlineDialog(this,
                        "", "",
                        "",
                        "",
                        R.drawable.operator_logo,
                        R.drawable.operator_logo);
                // Each carrier dialog gets its own listener class; only the listener and the
                // analytics event name differ between the three cases.
                unicomDialog.setOnConfirmListener(new UnicomHotlineListener(this));
                unicomDialog.show();
                MobclickAgent.onEvent(this, "click_unicomhotline");
                break;

            case R.id.china_mobile_hotline:
                HotlineDialog mobileDialog = new HotlineDialog(this,
                        "", "",
                        "", "",
                        R.drawable.operator_logo,
                        R.drawable.operator_logo);
                mobileDialog.setOnConfirmListener(new MobileHotlineListener(this));
                mobileDialog.show();
                MobclickAgent.onEvent(this, "click_chinamobilehotline");
                break;

            case R.id.china_telecom_hotline:
                HotlineDialog telecomDialog = new HotlineDialog(this,
                        "", "",
                        "", "",
                        R.drawable.operator_logo,
                        R.drawable.operator_logo);
                telecomDialog.setOnConfirmListener(new TelecomHotlineListener(this));
                telecomDialog.show();
                MobclickAgent.onEvent(this, "click_chinatelecomhotline");
                break;

            case R.id.openClipPhone:
                // Before the config has loaded, forwarding is still opened, with an empty number.
                if (voipConfig != null) {
                    CallForwarding.open(this, voipConfig.transfer_no);
                } else {
                    CallForwarding.open(this, "");
                }
                MobclickAgent.onEvent(this, "click_open_redirection");
                break;
            case R.id.closeClipPhone:
                // Closing needs no number, so it does not depend on voipConfig.
                CallForwarding.close(this);
                MobclickAgent.onEvent(this, "click_close_redirection");
                break;
        }
    }
}
