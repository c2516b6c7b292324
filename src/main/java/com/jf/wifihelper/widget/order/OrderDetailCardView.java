/*
 * Shows the fee breakdown of a card order: the total, the card fee and the mailing fee, each
 * prefixed with ¥ and formatted by PriceFormatter. Amounts arrive as strings and are parsed to
 * doubles before they are formatted.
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

public class OrderDetailCardView extends FrameLayout  {

    private TextView mailFeeView;
    private TextView cardFeeView;
    private TextView totalView;

    public OrderDetailCardView(Context context) {
        this(context, null);
    }

    public OrderDetailCardView(Context context, AttributeSet attrs) {
        // Delegating to the three-argument constructor runs the superclass setup first; the layout
        // is then inflated so that findViews can locate the text views inside it.
        this(context, attrs,0);
        inflateLayout(context);
        findViews();
    }

    public OrderDetailCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
    }

    private void findViews() {
        totalView = (TextView)findViewById(R.id.textview_total);
        cardFeeView = (TextView)findViewById(R.id.textview_cardfee);
        mailFeeView = (TextView)findViewById(R.id.textview_mailfee);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_orderdetail_card, null);
        addView(view);
    }


    public void bindOrder(CardOrder order) {
        // A null order, or an empty field, leaves the matching view with whatever text it had
        // before. A non-empty fee string must be numeric, because Double.parseDouble throws
        // NumberFormatException otherwise.
        if(order!= null){
            if(!TextUtils.isEmpty(order.total_amount)){
                totalView.setText("¥"+PriceFormatter.formatPrice(Double.parseDouble(order.total_amount)));
            }
            if(!TextUtils.isEmpty(order.card_fee)){
                cardFeeView.setText("¥"+PriceFormatter.formatPrice(Double.parseDouble(order.card_fee)));
            }
            if(!TextUtils.isEmpty(order.mail_fee)){
                if(Double.parseDouble(order.mail_fee)>0){
                    mailFeeView.setText("¥"+PriceFormatter.formatPrice(Double.parseDouble(order.mail_fee)));
                }else{
                    // A mailing fee of zero or less is shown as free postage when receive_way is
                    // "1", and as ¥0 otherwise; for example, mail_fee "0" with receive_way "2"
                    // shows ¥0.
                    if("1".equals(order.receive_way)){
                        mailFeeView.setText("免邮费");
                    }else{
                        mailFeeView.setText("¥0");
                    }
                }
            }
        }
    }


}
