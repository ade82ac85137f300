/*
 * Shows a round control over a video that toggles playback when tapped and follows the player's
 * state. attach subscribes three listeners to the video view's event bus, and they flip the inner
 * PlayPauseButton between triangle and bars. It also puts the click handler on the overlay itself,
 * and detach removes both. Subscription is skipped while getVideoView returns null. onDraw paints
 * a filled circle behind the child button.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.events.Event;
import com.facebook.ads.internal.events.EventListener;
import com.facebook.ads.internal.util.ui.DensityUtil;

public class PlayPauseOverlay extends PlayerOverlayView {

   public final PlayPauseButton playButton;
   public final Paint backgroundPaint;

   public final PlayListener playListener = new PlayListener() {
      @Override
      public void onEvent(Event event) {
         // Checked makes the button draw its triangle; playing shows the two bars, and the pause
         // event switches it back to the triangle.
         playButton.setChecked(false);
      }
   };

   public final PauseListener pauseListener = new PauseListener() {
      @Override
      public void onEvent(Event event) {
         playButton.setChecked(true);
      }
   };

   public final CompletionListener completionListener = new CompletionListener() {
      @Override
      public void onEvent(Event event) {
         // Completion shows the triangle again, the same as the pause event.
         playButton.setChecked(true);
      }
   };

   public PlayPauseOverlay(Context context, boolean light) {
      super(context);
      this.playButton = new PlayPauseButton(context, light);
      DisplayMetrics screenDisplayMetrics = this.getResources().getDisplayMetrics();
      // The button is 23.76 dp square; at density 2.0 that is (int)47.52 = 47 px, centred in the
      // overlay.
      RelativeLayout.LayoutParams playButtonLayoutParams = new RelativeLayout.LayoutParams((int)(screenDisplayMetrics.density * 23.76D), (int)(screenDisplayMetrics.density * 23.76D));
      playButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.playButton.setLayoutParams(playButtonLayoutParams);
      // Starting checked shows the triangle before any play event arrives.
      this.playButton.setChecked(true);
      this.backgroundPaint = new Paint();
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      // The light flag swaps both colors: light pairs a white icon with a fixed fill color, while
      // dark pairs the other icon color with white at alpha 204 of 255, which is 80 percent
      // opaque.
      if(light) {
         this.backgroundPaint.setColor(-1728053248);
      } else {
         this.backgroundPaint.setColor(Color.WHITE);
         this.backgroundPaint.setAlpha(204);
      }

      DensityUtil.setLayerType(this, View.LAYER_TYPE_NONE);
      this.addView(this.playButton);
      this.setGravity(Gravity.CENTER);
      // The overlay itself is 72 dp square, which is 144 px at density 2.0.
      RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams((int)(screenDisplayMetrics.density * 72.0D), (int)(screenDisplayMetrics.density * 72.0D));
      overlayLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.setLayoutParams(overlayLayoutParams);
   }

   public static MediaVideoView safeGetVideoView(PlayPauseOverlay overlay) {
      // The click handler reads the video view through this static accessor; no null check is made
      // here.
      return overlay.getVideoView();
   }

   @Override
   public void attach() {
      if(this.getVideoView() != null) {
         // With no video view set at this point, no listeners are subscribed, and the icon will
         // not follow playback.
         this.getVideoView().getEventBus().subscribe(new EventListener[]{this.playListener, this.pauseListener, this.completionListener});
      }

      OnClickListener clickListener = new OnClickListener() {
         @Override
         public void onClick(View view) {
            if(PlayPauseOverlay.safeGetVideoView(PlayPauseOverlay.this) != null) {
               // STARTED pauses; prepared, idle, paused and completed states start playback as a
               // user action; any other state ignores the tap.
               switch(PlayPauseOverlay.this.getVideoView().getState()) {
               case STARTED:
                  PlayPauseOverlay.this.getVideoView().pause(true);
                  return;
               case PREPARED:
               case IDLE:
               case PAUSED:
               case PLAYBACK_COMPLETED:
                  PlayPauseOverlay.this.getVideoView().play(AutoplayReason.USER_STARTED);
                  return;
               default:
                  break;
               }
            }
         }
      };
      // The button no longer takes clicks, so a tap reaches the overlay's listener and the whole
      // circle acts as one target.
      this.playButton.setClickable(false);
      this.setOnClickListener(clickListener);
   }

   @Override
   public void detach() {
      this.setOnClickListener(null);
      if(this.getVideoView() != null) {
         // It passes the same listener instances that attach subscribed.
         this.getVideoView().getEventBus().unsubscribe(new EventListener[]{this.completionListener, this.pauseListener, this.playListener});
      }

   }

   @Override
   public void onDraw(Canvas canvas) {
      // The radius is half the smaller padded side: a 144 by 144 view with 8 px padding on each
      // side gives 64, with the circle centred at (72, 72).
      int radius = Math.min(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight(), this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2;
      canvas.drawCircle(this.getPaddingLeft() + radius, this.getPaddingTop() + radius, radius, this.backgroundPaint);
      super.onDraw(canvas);
   }
}
