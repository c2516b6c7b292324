/*
 * Draws a gauge: a dashed white arc drawn by an InternalVelocimeterPainter, with the current value
 * as centered white text over it. The painter is built once in the constructor, resized from
 * onSizeChanged and drawn first in onDraw, so the text lands on top. setValue and setProgress
 * store their number and call invalidate to schedule a redraw.
 */
package com.github.glomadrian.velocimeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.glomadrian.velocimeterlibrary.painter.velocimeter.InternalVelocimeterPainter;
import com.github.glomadrian.velocimeterlibrary.painter.velocimeter.InternalVelocimeterPainterImp;
import com.github.glomadrian.velocimeterlibrary.utils.DimensionUtils;

/**
 * Gauge: the dashed internal arc with the current value in its middle.
 */
public class VelocimeterView extends View {

  //Current progress (0..100) of the gauge
  public float progress;

  //Value shown in the middle
  private float value;

  private InternalVelocimeterPainter internalPainter;
  private Paint textPaint;

  public VelocimeterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // All lengths go through dpToPx, so the arc keeps its physical size across screen densities.
    internalPainter = new InternalVelocimeterPainterImp(Color.WHITE, DimensionUtils.dpToPx(8, context), context, 2,
        new float[] {DimensionUtils.dpToPx(2, context), DimensionUtils.dpToPx(4, context)});
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(DimensionUtils.dpToPx(28, context));
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The painter's method takes height first, so the arguments are swapped relative to this
    // callback's order.
    internalPainter.onSizeChanged(h, w);
  }

  @Override protected void onDraw(Canvas canvas) {
    internalPainter.draw(canvas);
    // The value is cast to int, which drops the fraction, so 72.9 shows as 72. The y coordinate is
    // the text baseline, so the digits sit just above the vertical center.
    canvas.drawText(String.valueOf((int) value), getWidth() / 2f, getHeight() / 2f, textPaint);
  }

  /**
   * Sets the progress; the caller animates the needle from the previous one.
   */
  public void setProgress(float progress, boolean animate) {
    this.progress = progress;
    invalidate();
  }

  public void setValue(float value) {
    this.value = value;
    invalidate();
  }
}
