package com.jf.wifihelper.app.fm;

import android.view.View;

import com.jf.wifihelper.model.FlowOrder;

/** The first load: the loading view gives way to the order. */
public class FlowDetailSuccessCallback extends FlowOrderLoadSuccessCallback {

    public FlowDetailSuccessCallback(FlowOrderDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onResponse(FlowOrder order) {
        activity.loadingView.setVisibility(View.GONE);
        activity.hiddenView.setVisibility(View.VISIBLE);
        super.onResponse(order);
    }
}
