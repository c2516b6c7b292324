/*
 * On a failed logistics request, the progress indicator is hidden before the error state is shown,
 * so it does not stay over the reload button.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shows the reload button. */
public class LogisticErrorCallback implements Response.ErrorListener {
    private final LogisticActivity activity;

    public LogisticErrorCallback(LogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.showError(true);
    }
}
