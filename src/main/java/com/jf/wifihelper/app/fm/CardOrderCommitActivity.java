/*
 * Screen for getting a card: it shows the member's card price and postage, lets the user choose a
 * delivery mode, address and pay channel, and submits the order. onCreate builds the views, wires
 * listeners and loads the member's records once. onStart reloads the fee every time the screen
 * becomes visible, hiding the content behind a progress bar while it loads. Listener objects built
 * with this activity receive the replies and share the cardFee and address fields. updatePrices
 * and refreshPrices both drive the same widgets: the postage label, total, pay-button text and
 * bottom bar. getMember().id is dereferenced without a null check in loadCardFee, loadRecords and
 * submitOrder, so a signed-in member is required.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.CardOrderApi;
import com.jf.wifihelper.api.MemberApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.model.CardFee;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.OrderCommitDlivView1;
import com.jf.wifihelper.widget.order.OrderPayView;

public class CardOrderCommitActivity extends BaseLayoutActivity {
    private TextView postageText;
    private TextView postageLabel;
    private TextView payButton;
    private TextView totalPriceText;
    OrderCommitDlivView1 deliveryView;
    private View firstTipView;
    Address address;
    ProgressBar progressBar;
    View contentView;
    CardFee cardFee;
    private TextView cardPriceText;
    private OrderPayView payView;
    LoadingDialog loadingDialog;
    private View bottomBar;

    /**
     * A null fee is ignored. Otherwise the first flag shows or hides the first-time tip before the
     * prices are drawn.
     */
    void showFee(CardFee fee) {
        if (fee != null) {
            if (fee.first) {
                firstTipView.setVisibility(View.VISIBLE);
            } else {
                firstTipView.setVisibility(View.GONE);
            }
            updatePrices(fee);
        }
    }

    /**
     * Adds together only the fields that are not empty, so a missing price counts as zero. For
     * example, cardMoney "0" and postage "10" give a total of 10, the pay label and a visible
     * bottom bar. If both are "0", the total shows "¥0", the button reads as a claim and the
     * bottom bar hides. Zero postage hides the amount and shows a grey, struck-through
     * free-postage label.
     */
    private void updatePrices(CardFee fee) {
        if (fee == null) {
            return ;
        }

        double totalPrice = 0;

        if (!TextUtils.isEmpty(fee.cardMoney)) {
            double cardPrice = Double.parseDouble(fee.cardMoney);
            totalPrice += cardPrice;
            cardPriceText.setText("¥" + PriceFormatter.format(cardPrice));
        }

        if (!TextUtils.isEmpty(fee.postage)) {
            double postage = Double.parseDouble(fee.postage);
            if (postage > 0) {
                totalPrice += postage;
                postageText.setText("¥" + PriceFormatter.format(postage));
                postageText.setVisibility(View.VISIBLE);
                postageLabel.setTextColor(Color.WHITE);
                postageLabel.setText("邮费：");
            } else {
                postageText.setVisibility(View.GONE);
                postageLabel.setTextColor(Color.parseColor("#7c7e90"));
                postageLabel.setText("免邮费");
                postageLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        if (totalPrice > 0) {
            totalPriceText.setText("¥" + PriceFormatter.format(totalPrice));
            payButton.setText("立即支付");
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            payButton.setText("领取卡片");
            totalPriceText.setText("¥0");
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Needs cardFee set with numeric cardMoney and postage; both are parsed before any other step.
     * With an address the total includes postage; without one, postage shows "¥0" and only the
     * card price counts. For example, cardMoney "20" with postage "8" totals 28 with an address
     * and 20 without, and the button reads as a claim only when the total is zero.
     */
    final void refreshPrices(boolean withAddress) {
        double cardPrice = Double.parseDouble(cardFee.cardMoney);

        double postage = Double.parseDouble(cardFee.postage);
        if (withAddress) {
            if (postage > 0 || cardPrice > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardFee.postage)) {
                postage = Double.parseDouble(cardFee.postage);
                if (postage > 0) {
                    postageText.setText("¥" + PriceFormatter.format(postage));
                    postageText.setVisibility(View.VISIBLE);
                    postageLabel.setTextColor(Color.WHITE);
                    postageLabel.setText("邮费：");
                } else {
                    postageText.setVisibility(View.GONE);
                    postageLabel.setTextColor(Color.parseColor("#7c7e90"));
                    postageLabel.setText("免邮费");
                    postageLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            totalPriceText.setText("¥" + PriceFormatter.format(cardPrice + postage));
            if (cardPrice + postage == 0) {
                payButton.setText("领取卡片");
            } else {
                payButton.setText("立即支付");
            }
        } else {
            if (cardPrice > 0) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
            postageLabel.setVisibility(View.VISIBLE);
            postageText.setVisibility(View.VISIBLE);
            postageText.setText("¥0");
            totalPriceText.setText("¥" + PriceFormatter.format(cardPrice));
            if (cardPrice == 0) {
                payButton.setText("领取卡片");
            } else {
                payButton.setText("立即支付");
            }
        }
    }

    /**
     * Shows the progress bar and hides the content before the request.
     */
    private void loadCardFee() {
        progressBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        CardOrderApi.loadCardFee(SessionManager.getInstance().getMember().id, new CardFeeResponseListener(this), new CardFeeErrorListener(this));
    }

    private void setListeners() {
        deliveryView.setOrderListener(new DeliverOrderListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_order_commit;
    }

    private void initViews() {
        totalPriceText = (TextView) findViewById(R.id.total_price_text);
        payButton = (TextView) findViewById(R.id.pay_button);
        cardPriceText = (TextView) findViewById(R.id.card_price_text);
        postageLabel = (TextView) findViewById(R.id.postage_label);
        postageText = (TextView) findViewById(R.id.postage_text);
        bottomBar = findViewById(R.id.bottom_bar);
        payView = (OrderPayView) findViewById(R.id.pay_view);

        deliveryView = (OrderCommitDlivView1) findViewById(R.id.card_address_view);
        firstTipView = findViewById(R.id.card_first_tip_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        contentView = findViewById(R.id.content_view);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new OrderCancelListener(this));
    }

    /**
     * Fetches the member's records once per onCreate, unlike the fee, which reloads in onStart.
     */
    private void loadRecords() {
        MemberApi.loadRecords(SessionManager.getInstance().getMember().id, new RecordResponseListener(this), new RecordErrorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addBackButton();
        setTitle("获取卡片");
        addRecordButton();

        initViews();
        setListeners();
        loadRecords();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadCardFee();
    }

    /**
     * Request code 10001 returns a chosen address. It is stored in the address field and shown in
     * the delivery view, even when the extra is missing and the address is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 10001) {
                Address address = data.getParcelableExtra("address");
                this.address = address;
                deliveryView.showAddress(address);
            }
        }
    }

    /**
     * Delegates to the delivery view, which holds the current mode choice.
     */
    final int getDeliverMode() {
        return deliveryView.getDeliverMode();
    }

    /**
     * Reads the address from the delivery view, not from the address field. Only mode 1 requires
     * an address; other modes submit with name, phone, full address and address id all null. The
     * quantity is fixed at "1", and the pay channel comes from payView.
     */
    final void submitOrder() {
        Address address = deliveryView.getAddress();
        int deliverMode = getDeliverMode();

        // delivery mode 1 needs an address
        if (deliverMode == 1 && address == null) {
            loadingDialog.showMessage(DialogType.PROMPT, "未填写地址");
            return;
        }

        String name = null;
        String phone = null;
        String fullAddress = null;
        String addressId = null;

        if (address != null) {
            name = address.consigneeName;
            phone = address.consigneeMobphone;
            fullAddress = address.getFullAddress();
            addressId = address.id;
        }

        // The mode is sent as its decimal string, for example 1 becomes "1".
        String dlivMode = deliverMode + "";
        String number = "1";
        String payMode = "102";
        String payChannel = payView.getPayWay();
        String memberId = SessionManager.getInstance().getMember().id;
        loadingDialog.showProgress(DialogType.LOADING, "加载中");

        // The loading dialog is attached to the returned request, which ties it to this order
        // submission.
        CardOrderApi.commitOrder(name, phone, fullAddress, addressId, dlivMode, number, payMode, payChannel, memberId,
                new OrderCommitResponseListener(this), new OrderCommitErrorListener(this)).attachDialog(loadingDialog);
    }

    /**
     * Adds a right-side title label styled like CardGetSuccessActivity's close label; taps on it
     * go to RecordClickListener.
     */
    private void addRecordButton() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        TextView textView = new TextView(this);
        textView.setText("获取记录");
        textView.setTextSize(13.5f);
        textView.setTextColor(getResources().getColorStateList(R.color.title_colors));
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        textView.setPadding(padding, padding, padding, padding);

        textView.setOnClickListener(new RecordClickListener(this));
        addRightView(textView);
    }
}
