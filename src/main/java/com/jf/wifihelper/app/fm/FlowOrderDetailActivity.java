/*
 * Shows one flow order identified by the id and status in the intent extras. onCreate finds the
 * views, wires the action clicks and starts a detail request with the loading view showing.
 * onResume requests the detail again each time the activity comes to the front. updateStatus
 * resets the action layouts and then shows the ones that match the order and payment status, also
 * checking sub-orders. Action clicks do nothing while order is null; otherwise they run the
 * matching OrderActionHelper call, mostly with a callback built around this activity.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.FlowOrderPartAdapter;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.helper.OrderActionHelper;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.FlowOrderPartModel;
import com.jf.wifihelper.util.OrderPayParams;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FlowOrderDetailActivity extends BaseLayoutActivity implements View.OnClickListener {
    private String orderId;
    /**
     * Normalised by PriceFormatter.formatOrderStatus in onCreate and sent with every detail
     * request.
     */
    String orderStatus;
    FlowOrder order;

    private View pendingLayout;
    private View unpaidLayout;
    private View payButton;
    private View cancelButton;

    private View payingLayout;
    private View contactButton;

    private View refundLayout;
    private TextView refundText;

    private View shippingLayout;
    private View deleteButton;

    /**
     * loadDetail hides hiddenView and shows loadingView before its request. Both are
     * package-private, so the detail callbacks in this package can reach them.
     */
    View loadingView;
    View hiddenView;

    private RecyclerView recyclerView;
    FlowOrderPartAdapter orderAdapter;

    ArrayList<FlowOrderPartModel> partModels;

    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_order_detail;
    }

    /**
     * Needs a non-null order with orderInfo. Both codes are compared as strings; paymentStatus is
     * concatenated into a string, so a numeric 200 becomes "200". Example: status "1-2", payment
     * "200", no sub-order at "110" and a payableTotalAmount of 0 leave pendingLayout and
     * refundLayout visible with the cancel label. Any orderStatus outside the listed cases leaves
     * only pendingLayout visible.
     */
    void updateStatus(FlowOrder order) {
        String orderStatus = order.orderInfo.orderStatus;
        String paymentStatus;
        paymentStatus = "" + order.orderInfo.paymentStatus;

        resetStatusViews();

        switch (orderStatus) {
            case "1-1":
            case "1-2":
            case "1-3":
            case "1-4":
                // Within the "1-x" statuses the payment code picks the layout; a code other than
                // these four changes nothing after the reset.
                if (paymentStatus.equals("100")) {
                    unpaidLayout.setVisibility(View.VISIBLE);
                } else if (paymentStatus.equals("110")) {
                    payingLayout.setVisibility(View.VISIBLE);
                } else if (paymentStatus.equals("200")) {
                    refundLayout.setVisibility(View.VISIBLE);
                    // a sub-order with package status "110" hides the refund actions
                    if (hasUnpaidSon(order)) {
                        refundLayout.setVisibility(View.GONE);
                        pendingLayout.setVisibility(View.GONE);
                    } else {
                        refundLayout.setVisibility(View.VISIBLE);
                        if (order.orderInfo.payableTotalAmount == 0) {
                            refundText.setText("取消订单");
                        } else {
                            refundText.setText("申请退款");
                        }
                    }
                } else if (paymentStatus.equals("210")) {
                    // For payment "210" even the pending layout is hidden, so no action layout
                    // shows.
                    pendingLayout.setVisibility(View.GONE);
                }
                break;
            case "2-1":
            case "2-2":
            case "2-3":
                // For "2-x" statuses pendingLayout stays visible from the reset and the shipping
                // layout is added.
                shippingLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Scans the sub-orders and stops at the first one with package status "110"; an empty list
     * gives false.
     */
    private boolean hasUnpaidSon(FlowOrder order) {
        boolean hasUnpaid = false;
        for (FlowOrder.SonOrder sonOrder : order.sonOrderList) {
            if ("110".equals(sonOrder.packageStatus)) {
                hasUnpaid = true;
                break;
            }
        }
        return hasUnpaid;
    }

    /**
     * Same request as loadDetail, but with the status passed in and without touching the loading
     * and hidden views.
     */
    void loadOrder(String status) {
        FlowOrderApi.getOrderDetail(orderId, status,
                new FlowOrderLoadSuccessCallback(this),
                new FlowOrderLoadErrorCallback(this)
        );
    }


    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // orderAdapter is null on a fresh activity, so this branch creates the adapter and sets it
        // on the list.
        if (orderAdapter == null) {
            orderAdapter = new FlowOrderPartAdapter();
            recyclerView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }

        partModels = new ArrayList<>();


        pendingLayout = findViewById(R.id.layout_pending);
        unpaidLayout = findViewById(R.id.layout_unpaid);
        payButton = findViewById(R.id.button_pay);
        cancelButton = findViewById(R.id.button_cancel);
        refundLayout = findViewById(R.id.layout_refund);
        refundText = (TextView) findViewById(R.id.text_refund);
        shippingLayout = findViewById(R.id.layout_shipping);
        deleteButton = findViewById(R.id.button_delete);
        payingLayout = findViewById(R.id.layout_paying);
        contactButton = findViewById(R.id.button_contact);
        hiddenView = findViewById(R.id.hidden_view);
        loadingView = findViewById(R.id.view_loading);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new FlowLoadingCancelListener(this));
    }

    private void loadDetail() {
        hiddenView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        FlowOrderApi.getOrderDetail(orderId, orderStatus, new FlowDetailSuccessCallback(this), new FlowDetailErrorCallback(this));
    }

    private void setListeners() {
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        refundText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
    }

    /**
     * Puts pendingLayout back to visible and hides the four other action layouts, so each
     * updateStatus starts from the same state.
     */
    private void resetStatusViews() {
        pendingLayout.setVisibility(View.VISIBLE);
        unpaidLayout.setVisibility(View.GONE);
        refundLayout.setVisibility(View.GONE);
        shippingLayout.setVisibility(View.GONE);
        payingLayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while order is null.
        if (order != null) {
            if (v == payButton) {
                OrderActionHelper.payFlowOrder(this, OrderPayParams.fromFlowOrder(order));
                MobclickAgent.onEvent(this, "data_order_pay_now");
            } else if (v == cancelButton) {
                OrderActionHelper.cancelFlowOrder(this, order, new FlowCancelOrderCallback(this), loadingDialog);
                MobclickAgent.onEvent(this, "data_order_cancel_order");
            } else if (v == refundText) {
                OrderActionHelper.refundFlowOrder(this, order, new FlowApplyRefundCallback(this), loadingDialog);
                MobclickAgent.onEvent(this, "data_order_apply_for_refund");
            } else if (v == deleteButton) {
                OrderActionHelper.deleteFlowOrder(this, order, new FlowDeleteOrderCallback(this), loadingDialog);
                MobclickAgent.onEvent(this, "data_order_delete_order");
            } else if (v == contactButton) {
                OrderActionHelper.contactCustomerService(this);
                MobclickAgent.onEvent(this, "data_order_contact_customer_service");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is dereferenced directly, so the intent must carry extras with "orderId" and
        // "orderStatus".
        orderId = getIntent().getExtras().getString("orderId");
        orderStatus = PriceFormatter.formatOrderStatus(getIntent().getExtras().getString("orderStatus"));

        setTitle("订单详情");
        addBackButton();

        initViews();

        setListeners();

        loadDetail();

        setEmptyImage(R.mipmap.list_view_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate on the first show, so opening the screen sends both this
        // request and the one from loadDetail.
        loadOrder(orderStatus);
    }

}
