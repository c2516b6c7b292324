/*
 * On a failed fee fetch for the card order form, stops the spinner and shows a retry prompt in the
 * loading dialog; unlike the success path, the content view is not made visible.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jf.wifihelper.widget.dialog.DialogType;

public class CardFeeErrorListener implements Response.ErrorListener {
    private final CardOrderCommitActivity activity;

    public CardFeeErrorListener(CardOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingDialog.showMessage(DialogType.PROMPT, "网络错误,请重试");
    }
}
