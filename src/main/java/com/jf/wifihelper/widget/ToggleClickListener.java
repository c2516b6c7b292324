package com.jf.wifihelper.widget;

import android.view.View;

/** Expands a collapsed recommend panel and collapses an expanded one, animated. */
public class ToggleClickListener implements View.OnClickListener {
    private RecommendLayout layout;

    public ToggleClickListener(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setExpand(!layout.isExpanded, true);
    }
}
