/*
 * Receives portal load results for one access point. Each result is written as a PortalLogRecord
 * carrying the AP's ssid and bssid, the page URL and the current user's mobile. A load is flagged
 * as a success, while an error keeps its message in the comment field.
 */
package com.jf.wifihelper.app;

import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;
import com.jf.wifilib.db.APInfoRecord;
import com.jf.wifilib.db.PortalLogRecord;
import com.jf.wifilib.portal.PortalHelper;

/**
 * Logs each portal load of the AP, loaded or failed, as a PortalLogRecord.
 */
public class PortalLoadListener implements PortalHelper.LoadListener {

    private final PortalActivity activity;
    private final APInfoRecord ap;

    public PortalLoadListener(PortalActivity activity, APInfoRecord ap) {
        this.activity = activity;
        this.ap = ap;
    }

    @Override
    public void onLoaded(String url) {
        // A successful load uses the URL passed in by the helper.
        PortalLogRecord record = new PortalLogRecord(ap.ssid, ap.bssid, url, "", mobile());
        record.success = true;
        record.save();
    }

    @Override
    public void onError(String error) {
        // onError receives no URL, so it uses the WebView's current address. The success flag is
        // left at its default and the error text goes into comment.
        PortalLogRecord record = new PortalLogRecord(ap.ssid, ap.bssid, activity.webView.getUrl(), "", mobile());
        record.comment = error;
        record.save();
    }

    /**
     * Returns an empty string when no user is in the session, so records can still be saved before
     * login.
     */
    private String mobile() {
        User user = SessionManager.getInstance().getUser();
        return user != null ? user.mobile : "";
    }
}
