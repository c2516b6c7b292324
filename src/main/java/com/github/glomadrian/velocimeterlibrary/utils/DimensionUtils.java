/*
 * Converts dp to pixels by density, adding 0.5 before truncating, so 8dp at density 2.75 gives 22.
 */
package com.github.glomadrian.velocimeterlibrary.utils;

import android.content.Context;

public class DimensionUtils {

  /**
   * dp to px, rounded.
   */
  public static int dpToPx(int dp, Context context) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
