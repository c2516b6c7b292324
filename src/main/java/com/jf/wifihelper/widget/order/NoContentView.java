/*
 * Shows an empty-state placeholder: a fixed layout inflated into this frame, holding one text line
 * whose message callers can replace.
 */
package com.jf.wifihelper.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jf.wifihelper.R;

/*
 * 暂无内容
 */
public class NoContentView extends FrameLayout {

    private TextView descView;

    public NoContentView(Context context) {
        this(context, null);
    }

    /**
     * Inflation comes before the view lookup because findViewById only finds R.id.textview_desc
     * once the inflated layout has been added as a child; the one-argument constructor also runs
     * this path.
     */
    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflateLayout(context);
        findViews();
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void findViews() {
        descView = (TextView) findViewById(R.id.textview_desc);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_nocontent, null);
        addView(view);
    }

    /**
     * descView is assigned only by findViews, which runs in the two-argument constructor path.
     */
    public void setTextDes(String desc) {
        descView.setText(desc);
    }
}
