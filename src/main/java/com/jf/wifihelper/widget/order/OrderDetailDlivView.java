/*
 * Inflates its delivery layout into itself and keeps three of its text views, which bindOrder
 * fills from a CardOrder. The receiver line shows only for the mailing way, and the logistics line
 * only when a logistics number is present.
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
import com.jf.wifihelper.model.CardOrder;

/** The delivery card of a card order: the way, the receiver and address, the logistics number. */
public class OrderDetailDlivView extends FrameLayout {

    private TextView wayView;
    private TextView receiverView;
    private TextView logisticsView;

    public OrderDetailDlivView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_orderdetail_dliv, null);
        addView(view);
        wayView = (TextView) findViewById(R.id.textview_dliv_way);
        receiverView = (TextView) findViewById(R.id.textview_dliv_receiver);
        logisticsView = (TextView) findViewById(R.id.textview_dliv_logistics);
    }

    public void bindOrder(CardOrder order) {
        // Only the exact string "1" counts as mailing; any other value, null included, is shown as
        // pickup.
        boolean mail = "1".equals(order.receive_way);
        wayView.setText(mail ? "邮寄" : "自取");
        receiverView.setVisibility(mail ? VISIBLE : GONE);
        // The text is set even while the view is hidden, and a null field appears as the word
        // "null". Layout: name, two spaces, phone, then the address on a new line.
        receiverView.setText(order.receive_name + "  " + order.receive_phone + "\n" + order.address);
        logisticsView.setVisibility(TextUtils.isEmpty(order.logistics_number) ? GONE : VISIBLE);
        // The code and the number are joined by two spaces; a logistics number that is null or
        // empty hides the line.
        logisticsView.setText(order.logistics_code + "  " + order.logistics_number);
    }
}
