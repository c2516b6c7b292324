package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The loading dialog shows the error; the save button may be tapped again. */
public class AddressSaveErrorListener implements Response.ErrorListener {
    private final AddrConfigActivity activity;

    public AddressSaveErrorListener(AddrConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.saveButton.setEnabled(true);
    }
}
