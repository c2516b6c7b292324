package com.jf.wifihelper.widget;

/** The outline WaveView clips its wave to. */
public enum WaveShape {
    CIRCLE,
    SQUARE
}
