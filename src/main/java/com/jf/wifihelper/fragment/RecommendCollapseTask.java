package com.jf.wifihelper.fragment;

import com.jf.wifihelper.widget.RecommendLayout;

/** Collapses the recommend panel to its toggle bar once it has been laid out. */
public class RecommendCollapseTask implements Runnable {
    private RecommendLayout layout;

    public RecommendCollapseTask(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.collapse();
    }
}
