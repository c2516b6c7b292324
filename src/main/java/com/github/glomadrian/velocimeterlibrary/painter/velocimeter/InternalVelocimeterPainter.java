package com.github.glomadrian.velocimeterlibrary.painter.velocimeter;

import android.graphics.Canvas;

/**
 * Paints the internal arc of the velocimeter: sized by onSizeChanged(height, width), drawn by draw(canvas).
 */
public interface InternalVelocimeterPainter {

  void onSizeChanged(int height, int width);

  void draw(Canvas canvas);
}
