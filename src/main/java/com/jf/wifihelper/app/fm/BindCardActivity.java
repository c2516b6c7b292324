/*
 * Binds a card to the signed-in member from an ICCID that is typed in or filled in by a QR scan.
 * bindCard validates the input locally and then calls CardApi, passing the ICCID to the response
 * listener and this activity to both listeners. The scan result comes back through
 * onActivityResult and replaces the input text. Each button tap also records an analytics event
 * with MobclickAgent.
 */
package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.helper.ActivityLauncher;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.widget.LinkSpan;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class BindCardActivity extends BaseLayoutActivity implements View.OnClickListener {

    private EditText iccidInput;

    /**
     * Checks run in order and each failure shows a toast and returns without a request: empty
     * after trimming, then non-digits, then no member. For example, " 8986 " trims to "8986" and
     * passes, while "89 86" fails the digit check because of its inner space.
     */
    private void bindCard() {
        String iccid = iccidInput.getText().toString().trim();

        if (TextUtils.isEmpty(iccid)) {
            ToastUtils.show(this, "iccid不能为空");
            return ;
        }

        if (!TextUtils.isDigitsOnly(iccid)) {
            ToastUtils.show(this, "iccid只能为数字");
            return ;
        }

        Member member = SessionManager.getInstance().getMember();
        if (member == null) {
            ToastUtils.show(this, "请登录!");
            return ;
        }

        CardApi.bindCard(iccid, member.id, new BindCardResponseListener(this, iccid), new BindCardErrorListener(this));
    }

    private LoadingDialog loadingDialog;
    /**
     * Set to this activity in onCreate.
     */
    Activity hostActivity;
    /**
     * Created in onCreate before initViews, so it exists by the time any click arrives.
     */
    BindCardHelper cardBinder;

    private void initTitle() {
        setTitle("绑定卡片");
        addBackButton();
    }

    private void initViews() {
        iccidInput = (EditText) findViewById(R.id.id_input_iccid);
        findViewById(R.id.id_scan_iccid).setOnClickListener(this);
        findViewById(R.id.vid_bind_binding_button).setOnClickListener(this);

        TextView getCardText = (TextView) findViewById(R.id.id_bind_card_get_card);
        getCardText.setOnClickListener(new GetCardClickListener(this));
        // The whole string, from index 0 to its length, gets a white link span and is appended
        // after the text the layout already holds.
        SpannableString getCardString = new SpannableString("获取卡片");
        getCardString.setSpan(new LinkSpan(Color.WHITE, true), 0, getCardString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getCardText.append(getCardString);

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card_layout;
    }

    /**
     * A result with request code 200 and RESULT_OK is read as a scan, and its k_qrcode string
     * replaces the ICCID input. Any other result goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("k_qrcode");
            iccidInput.setText(result);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The bind event is logged after bindCard returns, so it is recorded even when validation
     * stops the request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_scan_iccid:
                ActivityLauncher.startQrScan(this);
                MobclickAgent.onEvent(this, "scan_code_for_bind_card");
                break;
            case R.id.vid_bind_binding_button:
                bindCard();
                MobclickAgent.onEvent(this, "bind_card_binding_event");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        hostActivity = this;
        cardBinder = new BindCardHelper(this);
        initViews();
    }
}
