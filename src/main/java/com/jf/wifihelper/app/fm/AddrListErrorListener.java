/*
 * Any failure of the address list request, whatever the error, only switches the address screen
 * into its error state; the list held so far is left as it was.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shows the reload button. */
public class AddrListErrorListener implements Response.ErrorListener {
    private final AddrManageActivity activity;

    public AddrListErrorListener(AddrManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showError(true);
    }
}
