/*
 * Shows playback progress as a thin bar that animates smoothly between the player's position
 * reports. attach stores the video view and subscribes four listeners to its event bus. Progress
 * and pause events call updateProgress with the current duration and position, a play event
 * cancels any running animation, and completion snaps the bar to zero. Progress uses a 0 to 10000
 * scale, so small position changes still move the bar. detach unsubscribes and clears the stored
 * view, and release also drops the progress bar.
 */
package com.facebook.ads.internal.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.events.Event;
import com.facebook.ads.internal.events.EventListener;
import com.facebook.ads.internal.util.ui.DensityUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class VideoProgressBar extends RelativeLayout implements VideoPlayerAttachable {

   public static final int PROGRESS_HEIGHT;
   public ProgressBar progressBar;
   public ObjectAnimator progressAnimator;
   /**
    * Holds the last position in ms that started an animation. It is -1 until the first update and
    * is reset to 0 on completion, so only forward moves animate.
    */
   public AtomicInteger lastProgress;
   public MediaVideoView videoPlayer;
   public EventListener progressListener;
   public EventListener playListener;
   public EventListener pauseListener;
   public EventListener completionListener;

   static {
      // This is 6 dp in pixels, computed once from the shared density value when the class loads.
      PROGRESS_HEIGHT = (int)(6.0F * DensityUtil.density);
   }

   public VideoProgressBar(Context context) {
      super(context);
      this.progressListener = new ProgressListener() {
         @Override
         public void onEvent(Event event) {
            if(VideoProgressBar.this.videoPlayer != null) {
               VideoProgressBar.updateProgress(VideoProgressBar.this, VideoProgressBar.this.videoPlayer.getDuration(), VideoProgressBar.this.videoPlayer.getCurrentPositionInMillis());
            }

         }
      };
      this.playListener = new PlayListener() {
         @Override
         public void onEvent(Event event) {
            VideoProgressBar.resetProgress(VideoProgressBar.this);
         }
      };
      this.pauseListener = new PauseListener() {
         @Override
         public void onEvent(Event event) {
            if(VideoProgressBar.this.videoPlayer != null) {
               VideoProgressBar.updateProgress(VideoProgressBar.this, VideoProgressBar.this.videoPlayer.getDuration(), VideoProgressBar.this.videoPlayer.getCurrentPositionInMillis());
            }

         }
      };
      this.completionListener = new CompletionListener() {
         @Override
         public void onEvent(Event event) {
            if(VideoProgressBar.this.videoPlayer != null) {
               VideoProgressBar.this.cancelAnimation();
               // A zero-length animation from 0 to 0 sets progress to 0 and is kept in
               // progressAnimator, so the next cancelAnimation cleans it up.
               VideoProgressBar.this.progressAnimator = ObjectAnimator.ofInt(VideoProgressBar.this.progressBar, "progress", new int[]{0, 0});
               VideoProgressBar.this.progressAnimator.setDuration(0L);
               VideoProgressBar.this.progressAnimator.setInterpolator(new LinearInterpolator());
               VideoProgressBar.this.progressAnimator.start();
               VideoProgressBar.this.lastProgress.set(0);
            }

         }
      };
      this.lastProgress = new AtomicInteger(-1);
      this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PROGRESS_HEIGHT);
      this.progressBar.setLayoutParams(progressBarLayoutParams);
      this.setProgressBarColor(-12549889);
      // A max of 10000 gives one step per hundredth of a percent.
      this.progressBar.setMax(10000);
      this.addView(this.progressBar);
   }

   public static void updateProgress(VideoProgressBar view, int duration, int position) {
      view.cancelAnimation();
      // Only forward moves that stay before the end animate. With lastProgress 4000, position 4500
      // and duration 10000 it animates. A repeat of 4500, or a seek back to 3000, only stops the
      // current animation and leaves the bar where it was.
      if(view.lastProgress.get() < position && duration > position) {
         // animate towards the position reached after at most the next 250 ms
         int startProgress = (int)((long)position * 10000 / duration);
         int stepMillis = 250 / 250 * 250;
         int endProgress = (int)((long)Math.min(position + stepMillis, duration) * 10000 / duration);
         view.progressAnimator = ObjectAnimator.ofInt(view.progressBar, "progress", new int[]{startProgress, endProgress});
         view.progressAnimator.setDuration(Math.min(250, duration - position));
         view.progressAnimator.setInterpolator(new LinearInterpolator());
         view.progressAnimator.start();
         view.lastProgress.set(position);
      }
   }

   public static void resetProgress(VideoProgressBar view) {
      view.cancelAnimation();
   }

   public void release() {
      // The cancel comes first, while progressBar is still set, because cancelAnimation calls
      // clearAnimation on it.
      this.cancelAnimation();
      this.progressBar = null;
      this.videoPlayer = null;
   }

   @Override
   public void detach(MediaVideoView videoView) {
      // A running animation is not cancelled here, so the bar keeps its last value.
      videoView.getEventBus().unsubscribe(new EventListener[]{this.progressListener, this.pauseListener, this.playListener, this.completionListener});
      this.videoPlayer = null;
   }

   public final void cancelAnimation() {
      // setTarget(null) detaches the animator from the bar, and dropping the reference makes the
      // next update build a fresh animator.
      if(this.progressAnimator != null) {
         this.progressAnimator.cancel();
         this.progressAnimator.setTarget(null);
         this.progressAnimator = null;
         this.progressBar.clearAnimation();
      }

   }

   @Override
   public void attach(MediaVideoView videoView) {
      this.videoPlayer = videoView;
      videoView.getEventBus().subscribe(new EventListener[]{this.playListener, this.pauseListener, this.progressListener, this.completionListener});
   }

   public void setProgressBarColor(int color) {
      ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
      ColorDrawable secondaryDrawable = new ColorDrawable(Color.TRANSPARENT);
      ColorDrawable progressColorDrawable = new ColorDrawable(color);
      // ProgressBar sets the level of the progress layer from the current value, and ScaleDrawable
      // widens from the start edge by that level. The -1 leaves the height unscaled.
      ScaleDrawable progressDrawable = new ScaleDrawable(progressColorDrawable, Gravity.START, 1.0F, -1.0F);
      LayerDrawable layers = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
      // These ids let ProgressBar find the track, secondary and progress layers; the first two are
      // transparent, so only the fill shows.
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      this.progressBar.setProgressDrawable(layers);
   }
}
