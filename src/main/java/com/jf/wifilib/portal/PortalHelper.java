/*
 * Builds the portal URL for one AP from the configured base URL and the AP's SSID and BSSID. It
 * then loads that URL into the given WebView with JavaScript on and a fresh PortalWebViewClient
 * that reports to the caller's listener.
 */
package com.jf.wifilib.portal;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifilib.db.APInfoRecord;

/**
 * Loads the server's portal page of an AP into a WebView.
 */
public class PortalHelper {

    public interface LoadListener {
        void onLoaded(String url);

        void onError(String error);
    }

    private final Activity activity;
    private final WebView webView;
    private final APInfoRecord ap;

    public PortalHelper(Activity activity, WebView webView, APInfoRecord ap) {
        this.activity = activity;
        this.webView = webView;
        this.ap = ap;
    }

    public void load(LoadListener listener) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PortalWebViewClient(listener));
        // Uri.encode escapes both values, so an SSID of "My Cafe" is sent as ssid=My%20Cafe.
        webView.loadUrl(ServerConfig.getBaseUrl() + "/portal?ssid=" + Uri.encode(ap.ssid)
                + "&bssid=" + Uri.encode(ap.bssid));
    }
}
