/*
 * Shows a summary card for a NewOrder: a remote image loaded through a Fresco SimpleDraweeView,
 * plus destination and description text. The view is built in the two-argument constructor and
 * filled by bindOrder.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.wifihelper.R;
import com.jf.wifihelper.model.NewOrder;

public class OrderFlowView extends FrameLayout {
    private SimpleDraweeView imageView;
    private TextView describeView;
    private TextView destinationView;

    public OrderFlowView(Context context) {
        this(context, null);
    }

    public OrderFlowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        inflateLayout(context);
        findViews();
    }

    public OrderFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
    }

    private void findViews() {
        // The description goes into textview_category and the destination into textview_delivery;
        // the image view id is imagview_photo as spelled in the layout.
        imageView = (SimpleDraweeView)findViewById(R.id.imagview_photo);
        describeView = (TextView)findViewById(R.id.textview_category);
        destinationView = (TextView)findViewById(R.id.textview_delivery);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_order_flow, null);
        addView(view);
    }


    public void bindOrder(NewOrder order) {
        // order must not be null. UriUtil.parseUriOrNull turns the image URL string into a Uri
        // before Fresco loads it.
        imageView.setImageURI(UriUtil.parseUriOrNull(order.getImageUrl()));
        destinationView.setText(order.getDestinationName());
        describeView.setText(order.getDescribeName());
    }


}
