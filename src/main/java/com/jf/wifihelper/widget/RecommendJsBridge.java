package com.jf.wifihelper.widget;

import android.webkit.JavascriptInterface;

/** What the recommend page may ask the app (as jsObject). */
public class RecommendJsBridge {
    private RecommendLayout layout;

    public RecommendJsBridge(RecommendLayout layout) {
        this.layout = layout;
    }

    @JavascriptInterface
    public boolean isAppInstalled(String packageName) {
        return layout.isAppInstalled(packageName);
    }
}
