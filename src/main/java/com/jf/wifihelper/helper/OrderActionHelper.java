/*
 * Static entry points for order actions. The eight card and flow actions share one pattern: show
 * the dialog with the processing text, send the call with only a success listener, and attach the
 * dialog to the returned request. Both pay methods hand BillingService a PayResultCallback bound
 * to the activity. The remaining methods open the pickup page, the feedback screen or the dialer.
 */
package com.jf.wifihelper.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.jf.billing.BillingService;
import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardOrderApi;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.OrderPay;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;

/** The actions on card and flow orders: each shows the loading dialog and asks the server; payments go to the billing service. */
public class OrderActionHelper {

    public static void cancelCardOrder(Context context, CardOrder order, Response.Listener<CardOrder> listener, LoadingDialog dialog) {
        // The dialog is shown before the request, so it is already up when a quick answer arrives.
        // No error listener is passed, so the dialog attached to the request is the only link to a
        // failure.
        dialog.show(DialogType.LOADING, R.string.order_processing);
        CardOrderApi.cancelOrder(order.id, listener, null).attachDialog(dialog);
    }

    public static void refundCardOrder(Context context, CardOrder order, Response.Listener<CardOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        CardOrderApi.refundOrder(order.id, listener, null).attachDialog(dialog);
    }

    public static void confirmReceiveCard(Context context, CardOrder order, Response.Listener<CardOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        CardOrderApi.confirmReceive(order.id, listener, null).attachDialog(dialog);
    }

    public static void confirmReceiveCargo(Context context, CardOrder order, Response.Listener<CardOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        CardOrderApi.confirmCargo(order.id, listener, null).attachDialog(dialog);
    }

    public static void deleteCardOrder(Context context, CardOrder order, Response.Listener<CardOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        CardOrderApi.deleteOrder(order.id, listener, null).attachDialog(dialog);
    }

    public static void cancelFlowOrder(Context context, FlowOrder order, Response.Listener<FlowOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        // Flow orders are addressed by orderInfo.id, so orderInfo must be set; card orders use
        // their own id.
        FlowOrderApi.cancelOrder(order.orderInfo.id, listener, null).attachDialog(dialog);
    }

    public static void refundFlowOrder(Context context, FlowOrder order, Response.Listener<FlowOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        FlowOrderApi.refundOrder(order.orderInfo.id, listener, null).attachDialog(dialog);
    }

    public static void deleteFlowOrder(Context context, FlowOrder order, Response.Listener<FlowOrder> listener, LoadingDialog dialog) {
        dialog.show(DialogType.LOADING, R.string.order_processing);
        FlowOrderApi.deleteOrder(order.orderInfo.id, listener, null).attachDialog(dialog);
    }

    public static void payCardOrder(Activity activity, OrderPay orderPay) {
        // payCardOrder and payFlowOrder do the same thing. PayResultCallback tells card orders
        // from flow orders by whether orderPay.cardOrder is set.
        BillingService.pay(orderPay, new PayResultCallback(activity));
    }

    public static void payFlowOrder(Activity activity, OrderPay orderPay) {
        BillingService.pay(orderPay, new PayResultCallback(activity));
    }

    public static void showSelfPickupSites(Context context) {
        // Opens the pickupSites page under the current base URL in whatever app handles that link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.getBaseUrl() + "/pickupSites")));
    }

    public static void contactCustomerService(Context context) {
        // Customer service means the feedback screen, opened with no login check.
        LogisticsRouter.openFeedback(context);
    }

    public static void callHotline(Context context) {
        // The number is fetched first and the dialer opens only on success. A failure shows
        // nothing, since no error listener is passed.
        FeedbackApi.getHotline(new HotlineNumberListener(context), null);
    }
}
