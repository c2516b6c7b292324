/*
 * Error callback for the user-info request. It only logs the failure, leaving the session's user
 * unchanged.
 */
package com.jf.wifihelper.app;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UserInfoErrorListener implements Response.ErrorListener {

    private final HomeActivity activity;

    public UserInfoErrorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Tagged with the activity's simple class name. A null message is logged as the text
        // "null".
        Log.e(activity.getClass().getSimpleName(), "user info not loaded: " + error.getMessage());
    }
}
