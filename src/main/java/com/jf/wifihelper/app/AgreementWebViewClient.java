/*
 * Redirects link navigation from the agreement WebView to an external viewer chosen by the system,
 * so the WebView itself never navigates away from the page.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links of the agreement page in the browser.
 */
public class AgreementWebViewClient extends WebViewClient {

    private final AgreementActivity activity;

    public AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Uri.parse does no validation. Whatever string the page navigates to is handed to
        // ACTION_VIEW as is.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true tells the WebView it must not load the URL itself. Without it, the link
        // would open both inside the WebView and externally.
        return true;
    }
}
