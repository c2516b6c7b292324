/*
 * Offers a choice between two payment methods, Alipay or WeChat, each selectable through its
 * button or the area around it. onClick keeps the two buttons mutually exclusive through their
 * selected state. getPayWay turns that state into the string "ali" or "weixin" for the caller.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jf.wifihelper.R;

public class OrderPayView extends FrameLayout implements View.OnClickListener {

    private Button aliPayButton;
    private Button weixinButton;
    private View aliPayArea;
    private View weixinArea;

    public OrderPayView(Context context) {
        this(context, null);
    }

    public OrderPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        // Alipay starts selected, so getPayWay returns "ali" until the user picks the other
        // option.
        aliPayButton.setSelected(true);
        aliPayButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        weixinArea.setOnClickListener(this);
        aliPayArea.setOnClickListener(this);
    }

    public void findViews() {
        aliPayButton = (Button) findViewById(R.id.button_alipay);
        aliPayArea = findViewById(R.id.layout_alipay);
        weixinButton = (Button) findViewById(R.id.button_weixin);
        weixinArea = findViewById(R.id.layout_weixin);
    }

    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_ordercommit_paywithmobile, null);
        addView(view);
    }

    public String getPayWay() {
        // The selected state on the buttons is the only record of the choice; if neither button is
        // selected, the method still falls back to "ali".
        if (aliPayButton.isSelected()) {
            return "ali";
        } else if (weixinButton.isSelected()) {
            return "weixin";
        } else {
            return "ali";
        }
    }

    @Override
    public void onClick(View v) {
        // Each button and its area map to the same choice, and each branch clears the other button
        // so at most one stays selected.
        if(v == aliPayButton || v == aliPayArea){
            aliPayButton.setSelected(true);
            weixinButton.setSelected(false);
        }else if(v == weixinButton || v == weixinArea){
            aliPayButton.setSelected(false);
            weixinButton.setSelected(true);
        }
    }
}
