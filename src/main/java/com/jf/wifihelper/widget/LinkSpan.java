/*
 * A span that sets the paint's colour and underline each time the text is drawn. Being
 * UpdateAppearance, it changes drawing only, not layout.
 */
package com.jf.wifihelper.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Draws text in a link's colour, underlined or not. */
public class LinkSpan extends CharacterStyle implements UpdateAppearance {
    private int color;
    private boolean underline;

    public LinkSpan(int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
        tp.setUnderlineText(underline);
    }
}
