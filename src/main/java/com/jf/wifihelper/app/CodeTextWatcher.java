/*
 * Attached to the code field. After each edit it recomputes whether submit is allowed, reading the
 * phone number from the other field.
 */
package com.jf.wifihelper.app;

import android.text.Editable;
import android.text.TextWatcher;

import com.jf.common.util.ValidateUtils;

/**
 * Enables submit for a valid number with a 6-character code.
 */
public class CodeTextWatcher implements TextWatcher {

    private final PhoneBindActivity activity;

    public CodeTextWatcher(PhoneBindActivity activity) {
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
        String tel = activity.phoneInput.getText().toString().trim();
        // Here s is the code text and the phone is read from phoneInput. The length check counts
        // characters after trimming, not digits. PhoneTextWatcher applies the same rule, so submit
        // is correct whichever field changed last.
        activity.submitButton.setEnabled(ValidateUtils.isPhoneNumber(tel) && s.toString().trim().length() == 6);
    }
}
