/*
 * Shows one card order: the order passed in the intent is drawn at once, then fetched again by id
 * each time the activity starts. bindOrder hands the order to the three detail views and to
 * updateStatus, which shows the one action layout that matches receive_status. Every button click
 * goes to onClick. While order is null, onClick does nothing. Otherwise it starts the matching
 * action, mostly an OrderActionHelper call with a callback built around this activity and the
 * shared loadingDialog, and logs an analytics event for it.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardOrderApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.core.LogisticsRouter;
import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.util.OrderPayParams;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.OrderDetailCardView;
import com.jf.wifihelper.widget.order.OrderDetailDlivView;
import com.jf.wifihelper.widget.order.OrderDetailInfoView;
import com.umeng.analytics.MobclickAgent;

public class CardOrderDetailActivity extends BaseLayoutActivity implements View.OnClickListener {
    /**
     * Package-private, so the callback and listener classes in this package that are built with
     * this activity can reach it. It starts as the parcelable from the intent and is null if that
     * extra is missing, in which case bindOrder and onClick do nothing.
     */
    CardOrder order;

    private OrderDetailCardView cardView;
    private OrderDetailInfoView infoView;
    private OrderDetailDlivView dlivView;

    private View statusLayout;
    private View waitPayLayout;
    private View payButton;
    private View cancelButton;

    private View cancelLayout;
    private TextView cancelRefundButton;

    private View refundLayout;
    private TextView applyRefundButton;
    private View confirmReceiveButton;
    private View findSiteButton;

    private View cancelUnpaidButton;

    private View shippedLayout;
    private View confirmCargoButton;
    private View deleteButton;

    private View expiredLayout;

    private View completedLayout;
    private View contactButton;
    private View trackButton;

    /**
     * One dialog shared by the order actions and by the logistics prompt; its cancel listener is
     * set once in initViews.
     */
    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_order_detail;
    }


    /**
     * A null order is ignored and leaves the views as they were; otherwise the three detail views
     * are filled before updateStatus picks the action layout.
     */
    void bindOrder(CardOrder order) {
        if (order != null) {
            cardView.bindOrder(order);
            infoView.bindOrder(order);
            dlivView.bindOrder(order);
            updateStatus(order);
        }
    }


    /**
     * Fetches the order by id; the result arrives only through the two callbacks, which hold this
     * activity, so nothing is drawn here.
     */
    void loadOrder(String orderId) {
        CardOrderApi.getOrderDetail(orderId, new CardOrderLoadSuccessCallback(this), new CardOrderLoadErrorCallback(this));
    }

    /**
     * Every action button routes to the single onClick switch; this must run after initViews,
     * since each field is null until then.
     */
    private void setClickListeners() {
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelRefundButton.setOnClickListener(this);
        confirmReceiveButton.setOnClickListener(this);
        findSiteButton.setOnClickListener(this);
        applyRefundButton.setOnClickListener(this);
        trackButton.setOnClickListener(this);
        confirmCargoButton.setOnClickListener(this);
        cancelUnpaidButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    private void initViews() {
        cardView = (OrderDetailCardView) findViewById(R.id.card_view_card);
        infoView = (OrderDetailInfoView) findViewById(R.id.card_view_info);
        dlivView = (OrderDetailDlivView) findViewById(R.id.card_view_dliv);
        statusLayout = findViewById(R.id.layout_status);
        waitPayLayout = findViewById(R.id.layout_wait_pay);
        payButton = findViewById(R.id.button_pay);
        cancelButton = findViewById(R.id.button_cancel);
        cancelLayout = findViewById(R.id.layout_cancel);
        cancelRefundButton = (TextView) findViewById(R.id.button_cancel_refund);
        refundLayout = findViewById(R.id.layout_refund);
        applyRefundButton = (TextView) findViewById(R.id.button_apply_refund);
        confirmReceiveButton = findViewById(R.id.button_confirm_receive);
        findSiteButton = findViewById(R.id.button_find_site);
        shippedLayout = findViewById(R.id.layout_shipped);
        trackButton = findViewById(R.id.button_track_logistics);
        confirmCargoButton = findViewById(R.id.button_confirm_cargo);
        cancelUnpaidButton = findViewById(R.id.button_cancel_unpaid);
        completedLayout = findViewById(R.id.layout_completed);
        contactButton = findViewById(R.id.button_contact_customer);
        expiredLayout = findViewById(R.id.layout_expired);
        deleteButton = findViewById(R.id.button_delete);

        // Created here, before any click can happen, because the actions in onClick hand this same
        // dialog to OrderActionHelper.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
    }

    /**
     * Resets the panel: statusLayout is made visible and all six sub-layouts are hidden, so
     * updateStatus only has to reveal one of them.
     */
    private void hideStatusViews() {
        statusLayout.setVisibility(View.VISIBLE);
        waitPayLayout.setVisibility(View.GONE);
        cancelLayout.setVisibility(View.GONE);
        refundLayout.setVisibility(View.GONE);
        shippedLayout.setVisibility(View.GONE);
        expiredLayout.setVisibility(View.GONE);
        completedLayout.setVisibility(View.GONE);
    }

    public void updateStatus(CardOrder order) {
        if (order != null) {
            hideStatusViews();
            // A string switch: a null receive_status throws NullPointerException, and a value
            // outside "1" to "8" leaves every sub-layout hidden while statusLayout stays visible.
            switch (order.receive_status) {
                case "1":
                    waitPayLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    cancelLayout.setVisibility(View.VISIBLE);
                    // The label depends on the parsed amount: pay_amount "12.5" gives 12.5 > 0 and
                    // the refund label, while "0" or "0.00" gives 0.0 and the cancel label; a
                    // non-numeric value throws NumberFormatException.
                    if (Double.parseDouble(order.pay_amount) > 0) {
                        applyRefundButton.setText("申请退款");
                    } else {
                        applyRefundButton.setText("取消订单");
                    }
                    break;
                case "3":
                    refundLayout.setVisibility(View.VISIBLE);
                    if (Double.parseDouble(order.pay_amount) > 0) {
                        applyRefundButton.setText("申请退款");
                    } else {
                        applyRefundButton.setText("取消订单");
                    }
                    break;
                case "4":
                    shippedLayout.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    completedLayout.setVisibility(View.VISIBLE);
                    break;
                case "6":
                // Statuses "6", "7" and "8" fall through to share the expired layout.
                case "7":
                case "8":
                    expiredLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }



    @Override
    public void onClick(View v) {
        // Clicks are ignored while order is null.
        if (order != null) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    OrderActionHelper.cancelCardOrder(this, order, new CancelOrderCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_cancel_order");
                    break;
                case R.id.button_pay:
                    // Payment is started from parameters built from the current order, and the
                    // detail is requested again straight away rather than from a payment callback.
                    OrderActionHelper.payCardOrder(this, OrderPayParams.fromCardOrder(order));
                    loadOrder(order.id);
                    MobclickAgent.onEvent(this, "card_order_pay_now");
                    break;
                // The cancel-refund, apply-refund and cancel-unpaid buttons all call
                // refundCardOrder; only the callback class differs, so what happens after the
                // request is decided there.
                case R.id.button_cancel_refund:
                    OrderActionHelper.refundCardOrder(this, order, new CancelRefundCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_cancel_order");
                    break;
                case R.id.button_apply_refund:
                    OrderActionHelper.refundCardOrder(this, order, new ApplyRefundCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_cancel_order");
                    break;
                case R.id.button_confirm_receive:
                    OrderActionHelper.confirmReceiveCard(this, order, new ConfirmReceiveCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_confirm_receive_card");
                    break;
                case R.id.button_find_site:
                    OrderActionHelper.showSelfPickupSites(this);
                    MobclickAgent.onEvent(this, "card_order_find_self-pick-up_site");
                    break;
                case R.id.button_confirm_cargo:
                    OrderActionHelper.confirmReceiveCargo(this, order, new ConfirmCargoCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_confirm_receive_cargo");
                    break;
                case R.id.button_track_logistics:
                    // Tracking needs both the carrier code and the tracking number; if either is
                    // null or empty, the shared dialog shows a prompt instead and no analytics
                    // event is logged.
                    if (!TextUtils.isEmpty(order.logistics_code)
                            && !TextUtils.isEmpty(order.logistics_number)) {
                        LogisticsRouter.openLogistics(this, order.logistics_code, order.logistics_number);
                        MobclickAgent.onEvent(this, "card_order_track_logistics");
                    } else {
                        loadingDialog.showMessage(DialogType.PROMPT, "服务器返回数据有误");
                    }
                    break;
                case R.id.button_cancel_unpaid:
                    OrderActionHelper.refundCardOrder(this, order, new CancelUnpaidCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_cancel_order");
                    break;
                case R.id.button_contact_customer:
                    OrderActionHelper.contactCustomerService(this);
                    MobclickAgent.onEvent(this, "card_order_contact_customer_service");
                    break;
                case R.id.button_delete:
                    OrderActionHelper.deleteCardOrder(this, order, new DeleteOrderCallback(this), loadingDialog);
                    MobclickAgent.onEvent(this, "card_order_delete_order");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        order = getIntent().getParcelableExtra("CardOrder");

        setTitle("订单详情");
        addBackButton();

        // Views must be found before bindOrder and setClickListeners, both of which use the fields
        // set here.
        initViews();

        // Draws the intent copy straight away so the screen is filled before the network result
        // arrives.
        bindOrder(order);

        setClickListeners();

        setEmptyImage(R.mipmap.list_view_empty);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one right after onCreate, so returning to this
        // screen refreshes the order from the server by id.
        loadOrder(order.id);
    }

}
