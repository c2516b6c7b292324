/*
 * Error callback for the phone-bind request. It shows the error's text in the activity's message
 * dialog as a prompt.
 */
package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.widget.dialog.DialogType;

/**
 * A refused bind shows the server's message in the dialog.
 */
public class BindErrorListener implements Response.ErrorListener {

    private final PhoneBindActivity activity;

    public BindErrorListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error whose message is null is ignored, and no dialog is shown for it.
        if (error.getMessage() != null) {
            activity.messageDialog.showMessage(DialogType.PROMPT, error.getMessage());
        }
    }
}
