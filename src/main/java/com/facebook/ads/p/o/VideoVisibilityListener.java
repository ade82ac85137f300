/*
 * onInvisible records in two controller flags whether the video was paused or playing when it left
 * view, and onVisible reads those flags to decide whether to restart it, then clears both so each
 * hide-and-show cycle is judged afresh.
 */
package com.facebook.ads.p.o;

import android.util.Log;

import com.facebook.ads.p.v.VideoStartReason;
import com.facebook.ads.p.v.VideoState;

/**
 * Contains the visibility callback. This starts the video when it comes into view and passes
 * the paused state to it when it goes out of view.
 */
public class VideoVisibilityListener extends com.facebook.ads.p.t.VisibilityTracker.Listener
{
  public final VideoPlaybackController controller;

  public VideoVisibilityListener(VideoPlaybackController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onVisible()
  {
    if (this.controller.mediaViewVideo == null)
      return;

    // Auto-starts only if the video was not paused when hidden, and either it was playing then or
    // it has not completed and autoplay is ON; a video paused when hidden stays paused.
    if ((!controller.pausedWhenHidden) && ((controller.playingWhenHidden) || ((controller.mediaViewVideo != null) && (controller.mediaViewVideo.getState() != VideoState.PLAYBACK_COMPLETED) && (controller.autoplayMode == AutoplayMode.ON))))
    {
      if (controller.mediaViewVideo != null)
        controller.mediaViewVideo.play(VideoStartReason.AUTO_STARTED);
      else if (com.facebook.ads.p.u.a_2.g)
        Log.e("com.facebook.ads.p.o.b", "MediaViewVideo is null; unable to find it.");
    }
    controller.playingWhenHidden = false;
    controller.pausedWhenHidden = false;
  }

  @Override
  public void onInvisible()
  {
    if (controller.mediaViewVideo == null)
      return;

    // Any other state, such as PLAYBACK_COMPLETED, leaves both flags as they were.
    if (controller.mediaViewVideo.getState() == VideoState.PAUSED)
      controller.pausedWhenHidden = true;
    else if (controller.mediaViewVideo.getState() == VideoState.STARTED)
      controller.playingWhenHidden = true;

    if (controller.mediaViewVideo != null)
      controller.mediaViewVideo.a(controller.pausedWhenHidden);
    else if (com.facebook.ads.p.u.a_2.g)
      Log.e("com.facebook.ads.p.o.b", "MediaViewVideo is null; unable to find it.");
  }
}
