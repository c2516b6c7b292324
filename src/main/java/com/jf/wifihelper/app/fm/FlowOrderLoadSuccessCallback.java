/*
 * Turns a loaded flow order into the detail list's rows and then refreshes the status layout;
 * FlowDetailSuccessCallback extends it for the first load.
 */
package com.jf.wifihelper.app.fm;

import com.android.volley.Response;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.FlowOrderPartModel;

/** Shows the order: its header and sub-orders in the list, and the layout of its status. */
public class FlowOrderLoadSuccessCallback implements Response.Listener<FlowOrder> {
    /**
     * Package-private so the subclass can reach the activity's views.
     */
    final FlowOrderDetailActivity activity;

    public FlowOrderLoadSuccessCallback(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(FlowOrder order) {
        activity.order = order;
        // Cleared first so a reload replaces the rows rather than appending to them.
        activity.partModels.clear();
        FlowOrderPartModel info = new FlowOrderPartModel();
        info.type = FlowOrderPartModel.TYPE_INFO;
        info.orderInfo = order.orderInfo;
        activity.partModels.add(info);
        // A null son list yields just the info row; with two son orders the list holds three rows,
        // info first.
        if (order.sonOrderList != null) {
            for (FlowOrder.SonOrder sonOrder : order.sonOrderList) {
                FlowOrderPartModel part = new FlowOrderPartModel();
                part.type = FlowOrderPartModel.TYPE_PACKAGE;
                part.sonOrder = sonOrder;
                activity.partModels.add(part);
            }
        }
        activity.orderAdapter.setData(activity.partModels);
        activity.updateStatus(order);
    }
}
