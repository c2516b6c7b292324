/*
 * Makes the recommend layout's webView visible whenever a page finishes loading. It runs after
 * every finished load, not only the first.
 */
package com.jf.wifihelper.widget;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the hidden WebView once its page has loaded. */
public class RecommendWebViewClient extends WebViewClient {
    private RecommendLayout layout;

    public RecommendWebViewClient(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        layout.webView.setVisibility(View.VISIBLE);
    }
}
