/*
 * Turns the committed flow order into pay parameters and starts payment through OrderActionHelper.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.util.OrderPayParams;

/** The committed order goes to be paid and the confirm screen closes. */
public class CommitOrderSuccessCallback implements Response.Listener<FlowOrder> {
    private final FlowOrderCommitActivity activity;

    public CommitOrderSuccessCallback(FlowOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FlowOrder order) {
        // Dismissed before finish so the dialog is not left attached to a closing activity.
        activity.loadingDialog.dismiss();
        // The server's returned order, not the form's input, supplies the pay parameters.
        OrderActionHelper.payFlowOrder(activity, OrderPayParams.fromFlowOrder(order));
        activity.finish();
    }
}
