/*
 * Attached to the phone field. After each edit it enables get-code for a valid number, and enables
 * submit only when the code field also holds six characters.
 */
package com.jf.wifihelper.app;

import android.text.Editable;
import android.text.TextWatcher;

import com.jf.common.util.ValidateUtils;

/**
 * Enables "get code" for a valid number, and submit for a valid number with a 6-character code.
 */
public class PhoneTextWatcher implements TextWatcher {

    private final PhoneBindActivity activity;

    public PhoneTextWatcher(PhoneBindActivity activity) {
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
        // The number is trimmed before validation, so leading or trailing spaces do not make it
        // invalid.
        boolean valid = ValidateUtils.isPhoneNumber(s.toString().trim());
        activity.getCodeButton.setEnabled(valid);
        // Mirrors the rule in CodeTextWatcher, so submit stays consistent whichever field was
        // edited last.
        activity.submitButton.setEnabled(valid && activity.codeInput.getText().toString().trim().length() == 6);
    }
}
