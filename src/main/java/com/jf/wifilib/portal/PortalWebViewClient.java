/*
 * Turns WebView callbacks into one outcome: an error sets failed and reports its description, and
 * any page-finished call after that is swallowed. The flag is never cleared, so each load needs a
 * new client, which PortalHelper.load creates.
 */
package com.jf.wifilib.portal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports a finished portal page, or its error instead, to the LoadListener.
 */
public class PortalWebViewClient extends WebViewClient {

    private final PortalHelper.LoadListener listener;
    private boolean failed;

    public PortalWebViewClient(PortalHelper.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!failed) {
            listener.onLoaded(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failed = true;
        listener.onError(description);
    }
}
