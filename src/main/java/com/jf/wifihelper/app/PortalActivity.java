/*
 * Opens a portal page for an access point: the launching intent must carry an APInfoRecord under
 * INTENT_AP_INFO, which PortalHelper loads into the WebView with a PortalLoadListener tied to the
 * same record.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.webkit.WebView;

import com.jf.wifihelper.R;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.portal.PortalHelper;

public class PortalActivity extends android.support.v7.app.AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portal_activity);
        Bundle extras = getIntent().getExtras();
        APInfoRecord apInfoRecord = (APInfoRecord) extras.get("INTENT_AP_INFO");
        webView = (WebView) findViewById(R.id.portal_web_view);
        new PortalHelper(this, webView, apInfoRecord).load(new PortalLoadListener(this, apInfoRecord));
    }
}
