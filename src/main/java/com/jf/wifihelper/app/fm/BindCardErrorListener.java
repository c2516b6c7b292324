/*
 * Forwards any bind failure to the activity's cardBinder, which toasts the error's message, or a
 * fallback text when that message is null.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BindCardErrorListener implements Response.ErrorListener {
    private final BindCardActivity activity;

    public BindCardErrorListener(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.cardBinder.onBindFailed(error);
    }
}
