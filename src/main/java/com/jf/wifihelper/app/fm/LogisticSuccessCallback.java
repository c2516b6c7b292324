/*
 * Fills LogisticActivity from a tracking answer: it hides the progress, refreshes the trace list
 * and passes the whole record to the list layout.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.Logistic;

public class LogisticSuccessCallback implements Response.Listener<Logistic> {
    private final LogisticActivity activity;

    public LogisticSuccessCallback(LogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Logistic logistic) {
        activity.hideProgress();
        // Clearing and then adding keeps the same list object, and a null Traces leaves that list
        // empty.
        activity.traces.clear();
        if (logistic.Traces != null) {
            activity.traces.addAll(logistic.Traces);
        }
        activity.logisticListLayout.setLogistic(logistic);
    }
}
