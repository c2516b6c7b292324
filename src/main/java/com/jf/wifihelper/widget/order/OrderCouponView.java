/*
 * Shows the coupon applied to an order, or a no-coupon row when there is none, and forwards a
 * click on either row to an OrderCouponListener. showCoupon stores the coupon, chooses which row
 * is visible and builds a styled label of the coupon name followed by its value. getCoupon returns
 * the last coupon passed to showCoupon.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.listener.OrderCouponListener;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.model.Coupon;

public class OrderCouponView extends FrameLayout implements View.OnClickListener {
    private TextView couponText;
    private RelativeLayout noCouponLayout;
    private RelativeLayout couponLayout;
    private LinearLayout selectLayout;
    private OrderCouponListener orderListener;
    private Coupon coupon;

    public OrderCouponView(Context context) {
        this(context, null);
    }

    public OrderCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        findViews();
        bindListeners();
    }

    /**
     * Joins name and amount with a space, colours the name with normal_red and sets the trailing
     * amount part to 13sp. For name "A" and amount "20元" the text is "A 20元"; the size span covers
     * indices 2 to 5 and the colour span covers 0 to 1.
     */
    private SpannableStringBuilder buildCouponText(Context context, String name, String amount){
        String text = name+" "+amount;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);//单位sp
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.normal_red));
        ssb.setSpan(sizeSpan, ssb.length()-amount.length(), ssb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private void bindListeners() {
        couponLayout.setOnClickListener(this);
        noCouponLayout.setOnClickListener(this);
    }

    public void findViews() {
        couponLayout = (RelativeLayout) findViewById(R.id.layout_coupon);
        couponText = (TextView) findViewById(R.id.textview_coupon);
        noCouponLayout = (RelativeLayout) findViewById(R.id.layout_no_coupon);
        selectLayout = (LinearLayout) findViewById(R.id.linearlayout_select);
    }

    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_ordercommit_coupon, null);
        addView(view);
    }

    public void showCoupon(Coupon coupon) {
        this.coupon = coupon;
        if (coupon == null) {
            couponLayout.setVisibility(GONE);
            noCouponLayout.setVisibility(VISIBLE);
        } else {
            couponLayout.setVisibility(VISIBLE);
            noCouponLayout.setVisibility(GONE);
            String amount, unit;
            // Type 3 is shown as a discount ratio times ten with 折; for example, discount 0.85
            // formats to "8.5". Other types show the amount in 元, so 20 becomes "20.0" before it
            // goes through formatAmount.
            if (coupon.type == 3) {
                amount  = String.format("%.1f", coupon.discount*10.0f);
                unit = "折";
            } else {
                amount = String.format("%.1f", coupon.amount);
                unit = "元";
            }
            amount = PriceFormatter.formatAmount(amount);
            // The unit is appended before styling, so the 13sp span in buildCouponText covers the
            // unit as well as the number.
            couponText.setText(buildCouponText(getContext(),coupon.name, amount + unit));
        }
    }

    public Coupon getCoupon() {
        return coupon;
    }

    @Override
    public void onClick(View v) {
        // Both rows share this handler, so a click reports the same event whether or not a coupon
        // is shown; nothing happens until setOrderListener is called.
        if (orderListener != null) {
            orderListener.onCouponClick();
        }
    }

    public void setOrderListener(OrderCouponListener listener) {
        this.orderListener = listener;
    }
}
