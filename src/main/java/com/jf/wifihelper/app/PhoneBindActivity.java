/*
 * Binds a phone number: the user enters a number, which starts prefilled from the SIM, requests a
 * code by SMS and submits the six-digit code, which is sent together with the device's IMEI, IMSI,
 * network type and model. An SMS code event delivered through EventBus fills the code field.
 * onResume enables the get-code and submit buttons from the current input, and the typed number
 * survives recreation under the phone key of the instance state. Subclasses react to a completed
 * bind by overriding onPhoneBound, which is empty here.
 */
package com.jf.wifihelper.app;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.common.util.DeviceUtils;
import com.jf.common.util.NetworkUtils;
import com.jf.common.util.ValidateUtils;
import com.jf.common.util.WifiUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.api.ApiRequest;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifilib.service.SMSMonitor;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机
 */
public class PhoneBindActivity extends BaseLayoutActivity {

    EditText phoneInput;
    EditText codeInput;

    TextView getCodeButton;
    private View voiceButton;
    public Button submitButton;
    protected View voiceCodeView;
    protected View loginHintView;

    LoadingDialog messageDialog;
    ApiRequest bindRequest;

    CodeCountDownTimer countDownTimer;
    private String savedPhone;
    private PhoneBindEventSubscriber eventSubscriber;

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.phone_edit_text);
        // SIM number first; a phone saved from a previous instance replaces it just below.
        phoneInput.setText(getSimPhoneNumber());
        codeInput = (EditText) findViewById(R.id.code_edit_text);
        getCodeButton = (TextView) findViewById(R.id.get_code_button);
        submitButton = (Button) findViewById(R.id.submit_button);
        voiceButton = findViewById(R.id.get_voice_button);
        voiceCodeView = findViewById(R.id.voice_code_view);
        loginHintView = findViewById(R.id.login_hint_view);

        if (!TextUtils.isEmpty(savedPhone))
            phoneInput.setText(savedPhone);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        codeInput.addTextChangedListener(new CodeTextWatcher(this));

        messageDialog = new LoadingDialog(this);
        messageDialog.setOnCancelListener(new DialogCancelListener(this));
    }

    private void initListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        // eventSubscriber is kept so onDestroy can unregister the same object.
        EventBus.getDefault().register(eventSubscriber = new PhoneBindEventSubscriber(this));
        voiceButton.setOnClickListener(new VoiceCodeClickListener(this));
    }

    private void initCountDown() {
        // Counts down 60000 ms in 1000 ms ticks, sixty ticks in all.
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);
    }

    private void resetSubmitButton() {
        submitButton.setText("");
    }

    final void requestVerifyCode() {
        String tel = phoneInput.getText().toString().trim();

        // Checks run in order: empty number, then format; the timer starts before the code request
        // is sent, whatever its outcome.
        if (TextUtils.isEmpty(tel))
            ToastUtils.showShortToast(this, "手机号不能为空");
        else if (!ValidateUtils.isPhoneNumber(tel))
            ToastUtils.showShortToast(this, "请输入有效的手机号");
        else {
            countDownTimer.start();
            FeedbackApi.sendVerifyCode(tel,
                    new VerifyCodeListener(this),
                    new VerifyCodeErrorListener(this));
        }
    }

    final void submit() {
        // Checks stop at the first failure: network, empty number, empty code, number format, code
        // length, code format. Example: a valid number with code 12345 fails the length check,
        // since 5 != 6.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            messageDialog.showMessage(DialogType.PROMPT, "");
        } else {
            String tel = phoneInput.getText().toString().trim();
            String phoneCode = codeInput.getText().toString().trim();

            if (TextUtils.isEmpty(tel))
                messageDialog.showMessage(DialogType.PROMPT, "手机号不能为空");
            else if (TextUtils.isEmpty(phoneCode))
                messageDialog.showMessage(DialogType.PROMPT, "验证码不能为空");
            else if (!ValidateUtils.isPhoneNumber(tel)) {
                messageDialog.showMessage(DialogType.PROMPT, "请输入有效的手机号");
            } else if (phoneCode.length() != 6) {
                messageDialog.showMessage(DialogType.PROMPT, "验证码长度不对");
            } else if (!ValidateUtils.isVerifyCode(phoneCode)) {
                messageDialog.showMessage(DialogType.PROMPT, "请输入有效的验证码");
            } else {
                // The device values are read just before the request and passed along with the
                // number and code.
                String imei = DeviceUtils.getImei(this);
                String imsi = DeviceUtils.getImsi(this);
                String technologyName = DeviceUtils.getTechnologyName(this);
                String model = DeviceUtils.getModel(this);
                WifiUtils.getMacAddress(this);

                messageDialog.showLoading(DialogType.LOADING, "");
                // The request is tied to messageDialog through attachDialog and kept in
                // bindRequest.
                bindRequest = FeedbackApi.bindPhone(tel,
                        phoneCode,
                        imei,
                        imsi,
                        technologyName,
                        model,
                        new BindListener(this),
                        new BindErrorListener(this)).attachDialog(messageDialog);
            }
        }
    }

    /**
     * Hook for subclasses; this base screen does nothing when a phone is bound.
     */
    public void onPhoneBound() {
    }

    final void loadDeviceInfo() {
        DeviceInfoLoadTask imeiLoadTask = new DeviceInfoLoadTask(this);
        imeiLoadTask.execute();
    }

    /**
     * Every +86 in the number from getLine1Number is removed, so +86 followed by 11 digits leaves
     * the 11 digits; a null number gives an empty string.
     */
    protected String getSimPhoneNumber() {
        TelephonyManager telMgr =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = telMgr.getLine1Number();
        if (phoneNumber != null) {
            return phoneNumber.replace("+86", "");
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_email_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedPhone must be read before initViews, which applies it over the SIM number.
        if (savedInstanceState != null) {
            savedPhone = savedInstanceState.getString("phone");
        }
        initViews();
        initListeners();
        initCountDown();
        resetSubmitButton();
        // 事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate, this activity and eventSubscriber, are undone before
        // super.onDestroy.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(eventSubscriber);
        super.onDestroy();
    }

    /**
     * Called by EventBus for SMSCodeEvent posts, overwriting whatever code was typed.
     */
    public void onEvent(SMSMonitor.SMSCodeEvent event) {
        codeInput.setText(event.getCode());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-empty trimmed number is saved, so a blank field leaves no phone key.
        String phone = phoneInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            outState.putString("phone", phone);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so it reapplies the number that initViews already set from the same
        // bundle.
        savedPhone = savedInstanceState.getString("phone");
        if (!TextUtils.isEmpty(savedPhone))
            phoneInput.setText(savedPhone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Buttons follow the current text on every resume. Example: a valid number with a
        // six-character code enables both; the code's format is only checked in submit.
        String tel = phoneInput.getText().toString().trim();
        if (!ValidateUtils.isPhoneNumber(tel))
            getCodeButton.setEnabled(false);
        else {
            getCodeButton.setEnabled(true);
        }

        String phoneCode = codeInput.getText().toString().trim();
        if (ValidateUtils.isPhoneNumber(tel) && phoneCode.length() == 6) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
}
