/*
 * Confirms a new flow order read from the intent. On create it binds the order to the flow view
 * and asks the server for coupons and activities with no coupon id; coupon changes reach the
 * listener registered on couponView. Prices are redrawn by updatePrice. The submit button calls
 * submitOrder, which sends the package, days, user, chosen coupon and payment way through
 * FlowOrderApi.commitOrder while the loading dialog is shown.
 */
package com.jf.wifihelper.app.fm;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Coupon;
import com.jf.wifihelper.model.CouponAndActivity;
import com.jf.wifihelper.model.NewOrder;
import com.jf.wifihelper.util.CouponCalculator;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.OrderCouponView;
import com.jf.wifihelper.widget.order.OrderFlowView;
import com.jf.wifihelper.widget.order.OrderPayView;

public class FlowOrderCommitActivity extends BaseLayoutActivity {
    private OrderFlowView flowView;
    OrderCouponView couponView;
    private OrderPayView payView;
    private TextView discountText;
    private TextView payAmountText;
    private TextView totalPriceText;
    View placeholderView;

    private TextView submitButton;

    private View discountRow;

    LoadingDialog loadingDialog;

    NewOrder order;

    CouponAndActivity couponAndActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_order_commit;
    }

    public void setListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));

        if (order != null) {
            flowView.bindOrder(order);
        }
        previewOrder(order);

        couponView.setOrderListener(new CouponChangeListener(this));
    }

    /**
     * The payAmount argument is replaced by CouponCalculator's result for the given coupon. When
     * the total equals that result, the discount amount, the struck-through total and the discount
     * row are hidden; otherwise all three show. For example, a total of 30 and a result of 25 show
     * a discount of 5.
     */
    void updatePrice(double payAmount, Coupon coupon) {
        payAmount = CouponCalculator.calculatePayAmount(payAmount, coupon);
        totalPriceText.setText("¥" + PriceFormatter.format(order.getTotalAmount()));
        payAmountText.setText("¥" + PriceFormatter.format(payAmount));
        if (order.getTotalAmount() - payAmount == 0) {
            discountText.setVisibility(View.GONE);
            totalPriceText.setVisibility(View.GONE);
            discountRow.setVisibility(View.GONE);
        } else {
            discountText.setVisibility(View.VISIBLE);
            totalPriceText.setVisibility(View.VISIBLE);
            discountRow.setVisibility(View.VISIBLE);
            discountText.setText("¥" + PriceFormatter.format(order.getTotalAmount() - payAmount));
        }
    }

    /**
     * A preview is the same request as createOrder with a null coupon id.
     */
    private void previewOrder(NewOrder order) {
        createOrder(null, order);
    }

    void createOrder(String couponId, NewOrder order) {
        // The total is turned into a string by concatenation, and order and couponId are handed to
        // the callbacks, so they know which order and coupon the request was for.
        FlowOrderApi.getCouponAndActivity(
                order.getPackageId(),
                SessionManager.getInstance().getUser().id,
                couponId,
                order.getTotalAmount() + "",
                new CreateOrderSuccessCallback(this, order, couponId),
                new CreateOrderErrorCallback(this, couponId, order));
    }

    private void initViews() {
        discountText = (TextView) findViewById(R.id.text_discount);
        payAmountText = (TextView) findViewById(R.id.text_pay_amount);
        totalPriceText = (TextView) findViewById(R.id.text_total_price);
        placeholderView = findViewById(R.id.view_placeholder);
        placeholderView.setVisibility(View.GONE);
        discountRow = findViewById(R.id.layout_discount);
        // Adds the strike-through flag to the text paint while keeping the flags already set, so
        // the original total shows crossed out next to the pay amount.
        totalPriceText.getPaint().setFlags(totalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        submitButton = (TextView) findViewById(R.id.button_submit);
        flowView = (OrderFlowView) findViewById(R.id.flow_layout);
        couponView = (OrderCouponView) findViewById(R.id.coupon_layout);
        payView = (OrderPayView) findViewById(R.id.pay_layout);
        loadingDialog = new LoadingDialog(this);
    }

    private void readOrderExtra() {
        // getExtras() is dereferenced directly, so the intent must carry an extras bundle; the
        // order is read under the key "new_order".
        order = getIntent().getExtras().getParcelable("new_order");
    }

    final void submitOrder() {
        String packageId = order.getPackageId(),
                commitFrom = "1";
        int days = order.getDays();
        String userId = SessionManager.getInstance().getUser().id;
        // When no coupon is selected, a null coupon id is sent.
        String couponId = couponView.getCoupon() != null ? couponView.getCoupon().id : null;
        String payMode = payView.getPayWay();

        loadingDialog.showMessageRes(DialogType.LOADING, R.string.prompt_loading);

        FlowOrderApi.commitOrder(
                packageId,
                "" + commitFrom,
                days + "",
                userId,
                couponId,
                payMode,
                new CommitOrderSuccessCallback(this),
                new CommitOrderErrorCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("确认订单");
        addBackButton();

        // The order must be read and the views found before setListeners, which binds the order
        // and starts the preview request.
        readOrderExtra();

        initViews();

        setListeners();
    }
}
