/*
 * A white arc with a 6 dp stroke whose sweep is set from outside through setProgressAngle. Each
 * call stores the angle and invalidates the view, so onDraw repaints the arc at once.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The speed gauge's progress arc: progressAngle degrees drawn clockwise from the gauge's start at 139.5. */
public class CustomProgressBar extends View {
    private static final float START_ANGLE = 139.5f;
    private int progressAngle;
    private Paint paint;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgressAngle(int progressAngle) {
        this.progressAngle = progressAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting the oval by half the stroke width
        // keeps the whole stroke inside the view.
        float inset = paint.getStrokeWidth() / 2;
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        // Angles are in degrees, measured clockwise from three o'clock. A sweep of 261 ends at
        // 40.5, the mirror of the start across the vertical axis, and a negative sweep draws the
        // other way.
        canvas.drawArc(oval, START_ANGLE, progressAngle, false, paint);
    }
}
