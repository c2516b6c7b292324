/*
 * Shows one Logistic in a RecyclerView that is built in code and fills this layout. The
 * LogisticAdapter created at construction renders the rows, and setLogistic keeps the object and
 * passes it to that adapter.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jf.wifihelper.adapter.LogisticAdapter;
import com.jf.wifihelper.model.Logistic;

public class LogisticListLayout extends RelativeLayout {
    private LogisticAdapter adapter;
    private RecyclerView recyclerView;
    private Logistic logistic;


    public LogisticListLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds the list for both constructors. The RecyclerView is created in code, not inflated.
     */
    public LogisticListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // logistic data adapter
        adapter = new LogisticAdapter();

        // logistic list
        recyclerView = new RecyclerView(context);
        // A RecyclerView lays out no rows without a layout manager; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(recyclerView, layoutParams);
    }

    /**
     * The adapter exists from construction, so this can be called any time after the view is
     * built; the adapter receives the same object.
     */
    public void setLogistic(Logistic logistic) {
        this.logistic = logistic;
        adapter.setLogistic(logistic);
    }
}
