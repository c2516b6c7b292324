package com.jf.wifihelper.widget;

/** Told when WifiInfoView is shown or hidden (a View visibility constant). */
public interface OnWifiInfoListener {
    void onVisibilityChanged(int visibility);
}
