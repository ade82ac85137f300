/*
 * Stores every playing-state change on the controller, and forwards it to the controller's
 * listener only when m_2 is set and a listener exists.
 */
package com.facebook.ads.p.o;

import com.facebook.ads.p.v.PlayingStateListener;

public class PlayingStateForwarder
  implements PlayingStateListener
{
  public final VideoPlaybackController controller;

  public PlayingStateForwarder(VideoPlaybackController controller)
  {
    this.controller = controller;
  }

  @Override
  public void a(boolean playing)
  {
    controller.playing.set(playing);
    if (controller.m_2.get())
    {
      if (controller.listener != null)
        ((com.facebook.ads.d_2.b_2)controller.listener).a(playing);
    }
  }
}
