package com.jf.wifihelper.widget;

/** Told when the recommend panel has expanded or collapsed. */
public interface RecommendListener {
    void onExpandChanged(boolean isExpanded);
}
