/*
 * Shows one line of text in a centred, padded row, with an optional spinner. Every show variant
 * ends in show(type, message), which toggles the spinner, sets the text, sets whether an outside
 * tap closes the dialog, and then shows it. getMessage reads the text back, so callers can check
 * what the dialog last displayed.
 */
package com.jf.wifihelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One dialog for prompts and for loading: a PROMPT shows its text and can be dismissed, a LOADING
 * shows a spinner beside its text.
 */
public class LoadingDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted to pixels and truncated: density 1.5 gives 24 px, density 2 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setPadding(padding, 0, 0, 0);
        layout.addView(progressBar);
        layout.addView(messageText);
        setContentView(layout);
    }

    public void show(DialogType type, String message) {
        // The spinner is only laid out for LOADING; GONE removes it from the row for PROMPT.
        progressBar.setVisibility(type == DialogType.LOADING ? View.VISIBLE : View.GONE);
        messageText.setText(message);
        // Only a PROMPT closes on an outside tap; a LOADING dialog keeps this off.
        setCanceledOnTouchOutside(type == DialogType.PROMPT);
        show();
    }

    public void show(DialogType type, int messageRes) {
        // The resource id is resolved with the dialog's own context before it is shown.
        show(type, getContext().getString(messageRes));
    }

    /**
     * These named variants differ only in their names; each passes its arguments to show
     * unchanged.
     */
    public void showMessage(DialogType type, String message) {
        show(type, message);
    }

    public void showLoading(DialogType type, String message) {
        show(type, message);
    }

    public void showProgress(DialogType type, String message) {
        show(type, message);
    }

    public void showMessageRes(DialogType type, int messageRes) {
        show(type, messageRes);
    }

    public void showState(DialogType type, String message) {
        show(type, message);
    }

    public void showState(DialogType type, int messageRes) {
        show(type, messageRes);
    }

    public String getMessage() {
        return messageText.getText().toString();
    }
}
