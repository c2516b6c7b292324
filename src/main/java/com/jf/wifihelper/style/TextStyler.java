package com.jf.wifihelper.style;

import android.graphics.Typeface;
import android.widget.TextView;

/** The light face of the figures shown over the wave. */
public class TextStyler {
    public static void applyStyle(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
