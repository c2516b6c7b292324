package com.jf.wifihelper.core;

import com.jf.common.util.PreferenceUtils;

/**
 * Whether notices may be pushed to the user; a stored setting, on until turned off.
 */
public class PushSettings {
    private static final String KEY_PUSH_ENABLED = "push_enabled";

    public static boolean isPushEnabled() {
        return PreferenceUtils.getBoolean(KEY_PUSH_ENABLED, true);
    }

    public static void setPushEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(KEY_PUSH_ENABLED, enabled);
    }
}
