/*
 * Picks one of two separator-line layouts by screen width when constructed and adds it as a child;
 * the choice is never revisited afterwards.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jf.common.util.DeviceUtils;
import com.jf.wifihelper.R;

public class OrderSeperateLineView extends FrameLayout {
    public OrderSeperateLineView(Context context) {
        this(context, null);
    }

    public OrderSeperateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 屏幕宽度不超过480时使用另一种分隔线布局
        int width = DeviceUtils.getScreenSize(getContext()).getWidth();
        // Width 480 or less takes order_sep_line1, so 480 takes it while 481 takes order_sep_line.
        if (width <= 480) {
            addView(LayoutInflater.from(context).inflate(R.layout.order_sep_line1, null));
        } else {
            addView(LayoutInflater.from(context).inflate(R.layout.order_sep_line, null));
        }
    }
}
