/*
 * Shows the outcome after a card is obtained, using the "cardfee" and "postage" extras, which must
 * be decimal strings. A fee of zero selects the free-claim title and text; any other fee selects
 * the payment-success ones. In both cases the postage alone decides which panel is visible. A
 * close label in the title bar sends taps to CloseClickListener.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.app.BaseLayoutActivity;

public class CardGetSuccessActivity extends BaseLayoutActivity {

    private TextView resultText;
    private View freeView;
    private View paidView;

    /**
     * Both strings go through Double.parseDouble, so null throws NullPointerException and
     * non-numeric text throws NumberFormatException. For example, fee "0" with postage "10" gives
     * the free-claim title but shows paidView, because postage above zero always selects paidView.
     */
    private void showResult(String fee, String deliver) {
        double cardFee = Double.parseDouble(fee);

        if (cardFee == 0) {
            setTitle("免费领卡");
            resultText.setText("领取成功");
            if (Double.parseDouble(deliver) > 0) {
                paidView.setVisibility(View.VISIBLE);
                freeView.setVisibility(View.GONE);
            } else {
                paidView.setVisibility(View.GONE);
                freeView.setVisibility(View.VISIBLE);
            }

        } else {
            setTitle("支付结果");
            resultText.setText("支付成功");
            if (Double.parseDouble(deliver) > 0) {
                paidView.setVisibility(View.VISIBLE);
                freeView.setVisibility(View.GONE);
            } else {
                paidView.setVisibility(View.GONE);
                freeView.setVisibility(View.VISIBLE);
            }

        }
    }

    private void initViews() {
        resultText = (TextView) findViewById(R.id.result_text);
        freeView = findViewById(R.id.free_view);
        paidView = findViewById(R.id.common_status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_get_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is dereferenced directly, so the caller must supply extras; either key may
        // be missing and then yields null, which showResult cannot parse.
        String fee = getIntent().getExtras().getString("cardfee");
        String deliver = getIntent().getExtras().getString("postage");

        addCloseButton();
        // initViews must come before showResult, which writes to the views it finds.
        initViews();
        showResult(fee, deliver);
    }

    /**
     * The text color comes from the title_colors state list, so it can change with the view's
     * pressed or enabled state.
     */
    private void addCloseButton() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        TextView textView = new TextView(this);
        textView.setText("关闭");
        textView.setTextSize(13.5f);
        textView.setTextColor(getResources().getColorStateList(R.color.title_colors));
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        textView.setPadding(padding, padding, padding, padding);
        textView.setOnClickListener(new CloseClickListener(this));

        addRightView(textView);
    }
}
