/*
 * Draws a play or pause icon on a button as filled paths rather than a drawable. setChecked stores
 * the state and invalidates, and onDraw then rebuilds the matching paths at a scale taken from the
 * canvas. When checked it draws a triangle; otherwise it draws two bars.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.internal.util.ui.DensityUtil;

public class PlayPauseButton extends Button {

   /**
    * False draws the two pause bars and true draws the play triangle; only onDraw reads it.
    */
   public boolean checked = false;
   public final Paint iconPaint;
   public final Path leftBarPath = new Path();
   public final Path rightBarPath = new Path();
   public final Path trianglePath = new Path();

   public PlayPauseButton(Context context, final boolean light) {
      super(context);
      // Fill plus a round-capped 3 px stroke softens the icon corners; the light flag picks white,
      // otherwise a fixed color value.
      this.iconPaint = new Paint() {
         {
            this.setStyle(Style.FILL_AND_STROKE);
            this.setStrokeCap(Cap.ROUND);
            this.setStrokeWidth(3.0F);
            this.setAntiAlias(true);
            this.setColor(light?Color.WHITE:-10066330);
         }
      };
      this.setClickable(true);
      DensityUtil.setLayerType(this, View.LAYER_TYPE_NONE);
   }

   @Override
   public void onDraw(Canvas canvas) {
      Path iconPath;
      // icon coordinates are given in percent of the larger canvas side
      float scale = (float)Math.max(canvas.getWidth(), canvas.getHeight()) / 100.0F;
      // With a 60 by 40 canvas the scale is 0.6, so the triangle spans x from 15.9 to 54 and y
      // from 9.3 to 50.7.
      if(this.checked) {
         // The paths are reused fields, and rewind clears the previous frame's contour before the
         // new one is built.
         this.trianglePath.rewind();
         this.trianglePath.moveTo(26.5F * scale, 15.5F * scale);
         this.trianglePath.lineTo(26.5F * scale, 84.5F * scale);
         this.trianglePath.lineTo(90.0F * scale, 50.0F * scale);
         this.trianglePath.lineTo(26.5F * scale, 15.5F * scale);
         this.trianglePath.close();
         iconPath = this.trianglePath;
      } else {
         this.leftBarPath.rewind();
         this.leftBarPath.moveTo(29.0F * scale, 21.0F * scale);
         this.leftBarPath.lineTo(29.0F * scale, 79.0F * scale);
         this.leftBarPath.lineTo(45.0F * scale, 79.0F * scale);
         this.leftBarPath.lineTo(45.0F * scale, 21.0F * scale);
         this.leftBarPath.lineTo(29.0F * scale, 21.0F * scale);
         this.leftBarPath.close();
         this.rightBarPath.rewind();
         this.rightBarPath.moveTo(55.0F * scale, 21.0F * scale);
         this.rightBarPath.lineTo(55.0F * scale, 79.0F * scale);
         this.rightBarPath.lineTo(71.0F * scale, 79.0F * scale);
         this.rightBarPath.lineTo(71.0F * scale, 21.0F * scale);
         this.rightBarPath.lineTo(55.0F * scale, 21.0F * scale);
         this.rightBarPath.close();
         // The left bar is drawn here and the right bar goes through the shared drawPath below, so
         // both bars appear.
         canvas.drawPath(this.leftBarPath, this.iconPaint);
         iconPath = this.rightBarPath;
      }

      canvas.drawPath(iconPath, this.iconPaint);
      super.onDraw(canvas);
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
      // Invalidate makes onDraw run again so the new icon shows.
      this.refreshDrawableState();
      this.invalidate();
   }
}
