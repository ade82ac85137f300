/*
 * Calls l() on the controller's media video when a touch ends with ACTION_UP, and consumes every
 * touch event it receives.
 */
package com.facebook.ads.p.o;

import android.view.MotionEvent;
import android.view.View;

public class VideoTouchListener
  implements View.OnTouchListener
{
  public final VideoPlaybackController controller;

  public VideoTouchListener(VideoPlaybackController videoPlaybackController)
  {
    this.controller = videoPlaybackController;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // mediaViewVideo stays null when the controller found no MediaViewVideo child, so touches then
    // do nothing beyond being consumed.
    if ((controller.mediaViewVideo != null) && (paramMotionEvent.getAction() == MotionEvent.ACTION_UP))
      this.controller.mediaViewVideo.l();
    // Returning true consumes every touch event, not just ACTION_UP.
    return true;
  }
}
