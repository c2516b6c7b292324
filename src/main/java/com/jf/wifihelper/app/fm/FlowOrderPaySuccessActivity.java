/*
 * Shows the result page after a flow order payment. onCreate reads the order number, adds a text
 * close button to the toolbar and wires the done button, and every resume asks FlowOrderApi for
 * the order's APN info. updateApnStatus then shows the APN or no-APN layout and switches from the
 * fail layout to the result layout.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.FlowOrderApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.model.APNInfo;

public class FlowOrderPaySuccessActivity extends BaseLayoutActivity {
    private String orderNo;

    public Button doneButton;

    View resultLayout;
    View failLayout;

    private View noApnLayout;
    private View apnLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_order_pay_success;
    }


    /**
     * A null info or an empty apn string counts as no APN. Whichever branch runs, the result
     * layout ends visible and the fail layout hidden.
     */
    void updateApnStatus(APNInfo apnInfo) {
        /**有APN信息时**/
        if (apnInfo != null && !TextUtils.isEmpty(apnInfo.apn)) {
            apnLayout.setVisibility(View.VISIBLE);
            noApnLayout.setVisibility(View.GONE);
        } else {
        /**无APN信息时**/
            noApnLayout.setVisibility(View.VISIBLE);
            apnLayout.setVisibility(View.GONE);
        }

        resultLayout.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);
    }

    private void loadApnInfo() {
        FlowOrderApi.getApnInfo(orderNo, "1",
                new ApnInfoSuccessCallback(this), new ApnInfoErrorCallback(this));
    }

    private void initViews() {
        doneButton = (Button) findViewById(R.id.button_done);
        noApnLayout = findViewById(R.id.layout_no_apn);
        apnLayout = findViewById(R.id.layout_apn);
        resultLayout = findViewById(R.id.layout_result);
        failLayout = findViewById(R.id.layout_fail);
        doneButton.setOnClickListener(new DoneClickListener(this));
    }

    private void addCloseButton() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        TextView closeView = new TextView(this);

        closeView.setText("关闭");
        closeView.setTextSize(13.5f);
        closeView.setTextColor(getResources().getColorStateList(R.color.toolbar_right_button_color));

        // Padding on all four sides uses the toolbar_button_padding dimension, and the text color
        // is a color state list, so its color can change with the pressed state.
        int padding = getResources().getDimensionPixelOffset(R.dimen.toolbar_button_padding);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setClickable(true);
        closeView.setOnClickListener(new CloseClickListener(this));
        addRightView(closeView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // addBackButton is not called here, so leaving goes through the close or done buttons.
        setTitle("支付结果");

        orderNo = getIntent().getStringExtra("orderNo");

        addCloseButton();

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the APN info is fetched again each time the page comes back to
        // the front.
        loadApnInfo();
    }
}
