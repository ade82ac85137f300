/*
 * ImageView that clips drawing to a rounded rectangle sized to the view. The corner radius is a
 * fixed pixel value or, in circle mode, half the shorter side. The path and bounds are rebuilt at
 * the start of every onDraw, before the image draws.
 */
package com.facebook.ads.internal.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.facebook.ads.internal.util.common.DensityUtil;

/**
 * ImageView that draws its content clipped to a rounded rectangle.
 */
public class RoundedImageView extends ImageView {

  public static final int DEFAULT_RADIUS = (int) (8 * DensityUtil.DENSITY);

  /**
   * The radius in pixels; the default and setRadius both apply density.
   */
  public int radius = DEFAULT_RADIUS;

  public boolean fullCircleCorners = false;

  public final Path clipPath = new Path();
  public final RectF bounds = new RectF();

  public RoundedImageView(Context context) {
    super(context);
  }

  @Override
  public void onDraw(Canvas canvas) {
    bounds.set(0, 0, getWidth(), getHeight());
    // Reset clears the previous draw's shape; without it, each draw would add another rounded
    // rectangle to the same path.
    clipPath.reset();

    float radiusToUse =
        fullCircleCorners ? (Math.min(getWidth(), getHeight())) / 2 : radius;
    clipPath.addRoundRect(bounds, radiusToUse, radiusToUse, Path.Direction.CW);

    // The clip must be set before super.onDraw so that the image pixels are cut to the rounded
    // shape.
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
  }

  public void setFullCircleCorners(final boolean fullCircleCorners) {
    this.fullCircleCorners = fullCircleCorners;
  }

  public void setRadius(final int radius) {
    // The argument is in dp; setRadius(4) at density 2 stores 8px. It takes effect on the next
    // draw.
    this.radius = (int) (radius * DensityUtil.DENSITY);
  }
}
