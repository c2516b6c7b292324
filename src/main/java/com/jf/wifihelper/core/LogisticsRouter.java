/*
 * Static helpers that start the app's screens, most of them through open with no extras. Screens
 * that need a member, the get-card commit and a new flow order, go through loginFirst first.
 * loginFirst starts login when the session has no member, and the screen opens only when it
 * returns false. Order and logistics screens get their data as intent extras under fixed keys.
 */
package com.jf.wifihelper.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jf.wifihelper.app.ChangePhoneActivity;
import com.jf.wifihelper.app.SoSoPhoneActivity;
import com.jf.wifihelper.app.UserCenterActivity;
import com.jf.wifihelper.app.fm.APNSettingActivity;
import com.jf.wifihelper.app.fm.ApplyNewCardActivity;
import com.jf.wifihelper.app.fm.BindCardActivity;
import com.jf.wifihelper.app.fm.CardOrderCommitActivity;
import com.jf.wifihelper.app.fm.CardOrderDetailActivity;
import com.jf.wifihelper.app.fm.FeedBackActivity;
import com.jf.wifihelper.app.fm.FlowOrderCommitActivity;
import com.jf.wifihelper.app.fm.FlowOrderDetailActivity;
import com.jf.wifihelper.app.fm.LogisticActivity;
import com.jf.wifihelper.app.fm.MineFlowOrderActivity;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.model.OrderCard;
import com.jf.wifihelper.util.LoginLauncher;

/**
 * Where each screen leads.
 */
public class LogisticsRouter {

    /**
     * No flags are added, so the context must be able to start an activity without a new task,
     * such as an Activity.
     */
    private static void open(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /** A visitor, with no member in the session, is sent to log in; answers whether one was. */
    public static boolean loginFirst() {
        Member member = SessionManager.getInstance().getMember();
        // A member whose id is null or empty counts as absent, so such a member still triggers
        // login.
        if (member != null && !TextUtils.isEmpty(member.id)) {
            return false;
        }
        LoginLauncher.launch();
        return true;
    }

    /** After login: on to the user centre. */
    public static void route(Activity activity) {
        // Opens the user centre whatever the session state; there is no login check here.
        open(activity, UserCenterActivity.class);
    }

    public static void openOrders(Context context) {
        open(context, MineFlowOrderActivity.class);
    }

    public static void openFeedback(Context context) {
        open(context, FeedBackActivity.class);
    }

    public static void openChangeAccount(Context context) {
        open(context, ChangePhoneActivity.class);
    }

    public static void openLogistics(Context context, String shipperCode, String logisticCode) {
        // Both codes travel as the extras "shipper_code" and "logistic_code", passed exactly as
        // given, null included.
        context.startActivity(new Intent(context, LogisticActivity.class)
                .putExtra("shipper_code", shipperCode).putExtra("logistic_code", logisticCode));
    }

    public static void openOrder(Context context, OrderCard order) {
        context.startActivity(new Intent(context, CardOrderDetailActivity.class).putExtra("CardOrder", order));
    }

    /** A placed order opens its detail; a new one goes to be confirmed. */
    public static void openOrder(Context context, NewOrder order) {
        // An order with an id has already been placed, so its id and status go to the detail
        // screen with no login check. An id of "" or null takes the other branch.
        if (!TextUtils.isEmpty(order.id)) {
            context.startActivity(new Intent(context, FlowOrderDetailActivity.class)
                    .putExtra("orderId", order.id).putExtra("orderStatus", order.orderStatus));
        } else if (!loginFirst()) {
            context.startActivity(new Intent(context, FlowOrderCommitActivity.class).putExtra("new_order", order));
        }
    }

    public static void openBindCard(Context context) {
        open(context, BindCardActivity.class);
    }

    public static void openApplyNewCard(Context context) {
        open(context, ApplyNewCardActivity.class);
    }

    public static void openPhoneSearch(Context context) {
        open(context, SoSoPhoneActivity.class);
    }

    public static void openItinerary(Context context) {
        open(context, APNSettingActivity.class);
    }

    public static void openGetCard(Context context) {
        if (!loginFirst()) {
            open(context, CardOrderCommitActivity.class);
        }
    }
}
