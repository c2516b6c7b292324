/*
 * Pattern checks for user input. Null or empty text fails each check before any matching, and
 * String.matches must cover the whole text.
 */
package com.jf.common.util;

import android.text.TextUtils;

public class ValidateUtils {

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isMobile(String text) {
        // For example, 13812345678 passes, and 12812345678 fails on its second digit.
        return !TextUtils.isEmpty(text) && text.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isPostcode(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d{6}");
    }

    public static boolean isVerifyCode(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d{6}");
    }
}
