package com.facebook.ads.p.o;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.p.v.BaseVideoView;
import com.facebook.ads.p.v.h$j$k;
import com.facebook.ads.p.v.h$j$l;
import com.facebook.ads.p.v.VideoViewImpl;
import com.facebook.ads.p.v.VideoState;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPlaybackController
{
  /**
   * Keeps track of if a video was paused when it went out of view. We need to know this so
   * we don't start the video again when it's visible.
   */
  public boolean pausedWhenHidden;

  /**
   * Keeps track of if the video was playing when it went out of view, so we can know to autoplay
   * the next time the video is visible again.
   */
  public boolean playingWhenHidden;

  /**
   * Autoplay in VideoVisibilityListener needs ON, so DEFAULT never starts the video by itself.
   */
  public AutoplayMode autoplayMode = AutoplayMode.DEFAULT;
  public com.facebook.ads.p.v.MediaViewVideo mediaViewVideo;

  public Context context;
  public final View rootView;
  public final com.facebook.ads.p.t.VisibilityTracker.Listener visibilityListener;
  public final com.facebook.ads.p.t.VisibilityTracker visibilityTracker;
  public final VideoViewImpl.InflationListener inflationListener = new VideoViewImpl.InflationListener()
  {
  };
  public boolean i;
  public final AtomicBoolean playing = new AtomicBoolean(false);
  public final AtomicBoolean m_2 = new AtomicBoolean(false);
  public Listener listener;
  public final h$j$k a;

  public VideoPlaybackController(Context context, View rootView)
  {
    this.context = context;
    this.rootView = rootView;
    this.a = new h$j$k(context);
    this.visibilityListener = new VideoVisibilityListener(this);
    this.visibilityTracker = new com.facebook.ads.p.t.VisibilityTracker(this.rootView, 50, 0, true, this.visibilityListener);

    final int shortEdge = (int)(2.0F * com.facebook.ads.p.s.a.ViewUtils.DENSITY);
    final int longEdge = (int)(25.0F * com.facebook.ads.p.s.a.ViewUtils.DENSITY);
    final h$j$l paddingView = new h$j$l(this.context);

    RelativeLayout.LayoutParams paddingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    paddingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    paddingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // Padding is 2 scaled units on the left and bottom and 25 on the top and right, with the view
    // pinned bottom-left.
    paddingView.setPadding(shortEdge, longEdge, longEdge, shortEdge);
    paddingView.setLayoutParams(paddingLayoutParams);

    // Look for the media view among the children of the root view.
    for (int childIndex = 0; childIndex < ((ViewGroup)rootView).getChildCount(); childIndex++) {
      // Only direct children are searched and the first match wins. rootView must be a ViewGroup,
      // or this throws ClassCastException.
      View foundChild = ((ViewGroup)rootView).getChildAt(childIndex);
      if (foundChild instanceof com.facebook.ads.p.v.MediaViewVideo) {
        this.mediaViewVideo = (com.facebook.ads.p.v.MediaViewVideo)foundChild;
        break;
      }
    }
    BaseVideoView mediaVideoView = this.mediaViewVideo;
    if (mediaVideoView == null) {
      if (com.facebook.ads.p.u.a_2.g) {
        Log.e("com.facebook.ads.p.o.b", "Unable to find MediaViewVideo child.");
      }
    } else {
      mediaVideoView.addPlugin(this.a);
      this.mediaViewVideo.addPlugin(paddingView);
    }

    this.visibilityTracker.h = 0;
    this.visibilityTracker.i = 250;
  }

  public void a()
  {
    // Resets autoplay and detaches the inflation listener.
    autoplayMode = AutoplayMode.DEFAULT;
    BaseVideoView mediaVideoView = this.mediaViewVideo;
    if (mediaVideoView != null)
      ((VideoViewImpl)mediaVideoView.getVideoView()).setViewImplInflationListener(null);
  }

  public static AtomicBoolean a(VideoPlaybackController controller)
  {
    return controller.m_2;
  }

  public static AtomicBoolean b(VideoPlaybackController controller)
  {
    return controller.playing;
  }

  public final void updateVisibilityTracking()
  {
    // Tracking only runs while the root is visible, i is set and the window has focus.
    if ((this.rootView.getVisibility() == View.VISIBLE) && (this.i) && (this.rootView.hasWindowFocus())) {
      this.visibilityTracker.start();
    } else {
      BaseVideoView mediaVideoView = this.mediaViewVideo;
      // A video paused while hidden is flagged so that becoming visible does not restart it.
      if ((mediaVideoView != null) && (mediaVideoView.getState() == VideoState.PAUSED))
        this.pausedWhenHidden = true;
      this.visibilityTracker.stop();
    }
  }

  public interface Listener
  {
  }

}
