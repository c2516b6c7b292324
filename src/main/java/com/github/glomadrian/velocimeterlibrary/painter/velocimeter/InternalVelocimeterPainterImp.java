package com.github.glomadrian.velocimeterlibrary.painter.velocimeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.glomadrian.velocimeterlibrary.utils.DimensionUtils;

/**
 * Paints the internal dashed arc of the velocimeter
 */
public class InternalVelocimeterPainterImp implements
    InternalVelocimeterPainter {

  //Angles of the arc
  private float startAngle = 139.5f;
  private float sweepAngle = 261f;

  //The size
  private int width;
  private int height;

  //Dash lines parameters define the length of the drawn part of each interval
  //and the length of the gap between them
  float[] dashIntervals;

  //Painter attributes
  private Paint paint;

  //Painter RectF
  private RectF rect;
  private Context context;

  //Painter attributes
  private int strokeWidth;
  private int padding;
  private int color;

  public InternalVelocimeterPainterImp(int color, int padding, Context context, int strokeWidth,
      float[] dashIntervals) {
    this.padding = padding;
    this.context = context;
    this.color = color;
    this.strokeWidth = DimensionUtils.dpToPx(strokeWidth, context);
    this.dashIntervals = dashIntervals;
    initPaint();
  }

  private void initPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setPathEffect(new DashPathEffect(dashIntervals, 0));
  }

  private void initRect() {
    int treatPadding = strokeWidth / 2 + padding;
    rect = new RectF();
    rect.set(treatPadding, treatPadding, width - treatPadding, height - treatPadding);
  }

  @Override public void onSizeChanged(int height, int width) {
    this.width = width;
    this.height = height;
    initRect();
  }

  @Override public void draw(Canvas canvas) {
    canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
  }
}
