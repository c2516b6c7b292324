/*
 * Collects a feedback text and sends it. onCreate finds the views, then setListeners wires the
 * submit and root clicks, attaches a text watcher to the input and raises the keyboard. A submit
 * click trims the text and rejects an empty result with a prompt. Otherwise it shows the loading
 * dialog and sends the text through FeedbackApi with success and error callbacks built around this
 * activity.
 */
package com.jf.wifihelper.app.fm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class FeedBackActivity extends BaseLayoutActivity implements View.OnClickListener {
    private EditText contentEdit;
    TextView countText;
    private Button submitButton;
    static int maxLength = 500;
    private View rootView;

    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    private void setupWindow() {
    }

    private void initViews() {
        rootView = findViewById(R.id.layout_root);
        contentEdit = (EditText) findViewById(R.id.edit_phone);
        countText = (TextView) findViewById(R.id.text_edit_count);
        submitButton = (Button) findViewById(R.id.button_submit);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new FeedbackCancelListener(this));
    }

    /**
     * Clearing FLAG_ALT_FOCUSABLE_IM lets the window take soft-keyboard input, and the edit box is
     * focused before the keyboard is forced so typing lands there. Because toggleSoftInput flips
     * the current state, a second call can close the keyboard again.
     */
    private void showKeyboard() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        contentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            MobclickAgent.onEvent(this, "user_center_feedback_send");
            // Trimming first means text made only of spaces or line breaks counts as empty; the
            // analytics event above is logged even for rejected submissions.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                loadingDialog.showMessage(DialogType.PROMPT, "反馈内容不能为空");
            } else {
                // The loading dialog is shown before the request and is also passed to the
                // returned request through attachDialog.
                loadingDialog.showMessageRes(DialogType.LOADING, R.string.prompt_loading);
                FeedbackApi.sendFeedback(content,
                        new FeedbackSuccessCallback(this),
                        new FeedbackErrorCallback(this)
                ).attachDialog(loadingDialog);
            }
        } else if (v == rootView) {
            showKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("意见反馈");
        addBackButton();

        setupWindow();
        initViews();
        setListeners();
    }

    public void setListeners() {
        setEmptyImage(R.mipmap.list_view_empty);

        submitButton.setOnClickListener(this);
        rootView.setOnClickListener(this);

        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        showKeyboard();
    }

}
