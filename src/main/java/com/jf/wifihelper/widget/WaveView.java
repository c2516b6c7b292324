/*
 * Draws a filled sine wave and an optional border, both outlined by shapeType. Each setter stores
 * its value and calls invalidate, so onDraw rebuilds both paths at the view's current size.
 */
package com.jf.wifihelper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A sine wave filling half of a circle or square; waveShiftRatio (0..1) moves it sideways. */
public class WaveView extends View {
    private WaveShape shapeType = WaveShape.CIRCLE;
    private float waveShiftRatio;
    private Paint wavePaint;
    private Paint borderPaint;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.parseColor("#2835e9f3"));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(WaveShape shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    /**
     * The circle takes the largest radius that fits the smaller side and is centred in the view.
     * Both shapes shrink by inset on every side.
     */
    private Path shapePath(float inset) {
        Path path = new Path();
        float w = getWidth();
        float h = getHeight();
        if (shapeType == WaveShape.CIRCLE) {
            path.addCircle(w / 2, h / 2, Math.min(w, h) / 2 - inset, Path.Direction.CW);
        } else {
            path.addRect(inset, inset, w - inset, h - inset, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Path wave = new Path();
        wave.moveTo(0, h);
        // One full sine period spans the width, with an amplitude of 5% of the height around the
        // middle. For h of 200 the curve swings between 190 and 210, and a shift of 0.25 moves it
        // a quarter of the width. Points are 4 px apart.
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * (x / (double) w + waveShiftRatio);
            wave.lineTo(x, (float) (h * 0.5 + h * 0.05 * Math.sin(angle)));
        }
        // Running down to the bottom-right corner and closing the path fills everything below the
        // curve.
        wave.lineTo(w, h);
        wave.close();

        // save and restore limit the clip to the wave, so the border drawn afterwards is not cut
        // off.
        canvas.save();
        canvas.clipPath(shapePath(0));
        canvas.drawPath(wave, wavePaint);
        canvas.restore();

        float border = borderPaint.getStrokeWidth();
        // A new Paint has a stroke width of 0, so no border is drawn until setBorder gives a
        // positive width. Insetting by half the stroke keeps the border inside the view.
        if (border > 0) {
            canvas.drawPath(shapePath(border / 2), borderPaint);
        }
    }
}
