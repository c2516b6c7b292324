package com.jf.wifihelper.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Tells the panel's listener the new state when the expand or collapse animation ends. */
public class ExpandAnimatorListener extends AnimatorListenerAdapter {
    private RecommendLayout layout;

    public ExpandAnimatorListener(RecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layout.listener != null) {
            layout.listener.onExpandChanged(layout.isExpanded);
        }
    }
}
