/*
 * Shows the agreement page: a transparent WebView in the shared title-bar frame loads
 * agreement.html from the app's raw resources, with a back button and the header icon.
 */
package com.jf.wifihelper.app;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.jf.wifihelper.R;

public class AgreementActivity extends BaseLayoutActivity {

    @Override
    public int getLayoutId() {
        return R.layout.a_agreement;
    }

    /**
     * Public and separate from the base class's private initViews; onCreate calls it after
     * super.onCreate, once the frame and this layout exist.
     */
    public void initViews() {
        WebView agreementWebView = (WebView) findViewById(R.id.agreement_webview);

        agreementWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        agreementWebView.loadUrl("file:///android_res/raw/agreement.html");
        agreementWebView.setWebViewClient(new AgreementWebViewClient(this));
    }

    public void initHeaderIcon() {
        setHeaderImage(R.mipmap.icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        addBackButton();
        initViews();
        initHeaderIcon();
    }

}
