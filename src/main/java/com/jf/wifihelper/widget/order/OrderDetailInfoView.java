/*
 * Fills the info section of a card order's detail screen: order code, receive time and status,
 * payment channel and payment time. bindOrder copies the fields straight into text views, maps the
 * receive status through PriceFormatter and shows 无 when payment data is missing.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.util.PriceFormatter;
import com.jf.wifihelper.model.CardOrder;

public class OrderDetailInfoView extends FrameLayout  {

    private TextView bizCodeView;
    private TextView receiveTimeView;
    private TextView receiveStatusView;
    private TextView payTimeView;
    private TextView payInfoView;

    public OrderDetailInfoView(Context context) {
        this(context, null);
    }

    public OrderDetailInfoView(Context context, AttributeSet attrs) {
        // The layout is inflated after the superclass constructor returns and before findViews,
        // which needs the child views to be present.
        this(context, attrs,0);
        inflateLayout(context);
        findViews();
    }

    public OrderDetailInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
    }

    /**
     * Ids and field names differ: the receive time goes into textview_paytime and the payment time
     * into textview_photo_time, so layout changes must keep this mapping.
     */
    private void findViews() {
        bizCodeView = (TextView)findViewById(R.id.textview_orderid);
        receiveTimeView = (TextView)findViewById(R.id.textview_paytime);
        receiveStatusView = (TextView)findViewById(R.id.textview_orderstatus);
        payTimeView = (TextView)findViewById(R.id.textview_photo_time);
        payInfoView = (TextView)findViewById(R.id.textview_pay_info);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_orderdetail_info, null);
        addView(view);
    }


    public void bindOrder(CardOrder  order) {
        // order must not be null, since its fields are read without a check; bizCode and
        // receive_time are set as given, even when they are empty.
        bizCodeView.setText(order.bizCode);
        receiveTimeView.setText(order.receive_time);
        receiveStatusView.setText(PriceFormatter.getReceiveStatusText(order.receive_status));
        // An empty or null channel shows 无, so the row never keeps stale text from an earlier
        // binding.
        if(!TextUtils.isEmpty(order.pay_channel)){
            payInfoView.setText(order.pay_channel);
        }else{
            payInfoView.setText("无");
        }

        if(!TextUtils.isEmpty(order.pay_time)){
            payTimeView.setText(order.pay_time);
        }else{
            payTimeView.setText("无");
        }
    }


}
