/*
 * Keeps the feedback counter in step with the text.
 */
package com.jf.wifihelper.app.fm;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many of the allowed characters the feedback uses. */
public class FeedbackTextWatcher implements TextWatcher {
    private final FeedBackActivity activity;

    public FeedbackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, deletions included, and counts Java chars: 12 typed chars show as
        // 12/ followed by maxLength.
        activity.countText.setText(s.length() + "/" + FeedBackActivity.maxLength);
    }
}
