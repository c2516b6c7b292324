package com.github.glomadrian.velocimeterlibrary.painter.velocimeter;

import android.graphics.Canvas;

/**
 * Paints the internal arc of the velocimeter: sized by a(height, width), drawn by a(canvas).
 */
public interface InternalVelocimeterPainter {

  void a(int height, int width);

  void a(Canvas canvas);
}
