package com.facebook.ads.p.o;

import android.util.Log;

import com.facebook.ads.p.v.h$h$e;
import com.facebook.ads.p.v.h$k$f;

/**
 * Contains the visibility callback. This starts the video when it comes into view and passes
 * the paused state to it when it goes out of view.
 */
public class e_2 extends com.facebook.ads.p.t.a_2.a_3
{
  public final b_2 a;

  public e_2(b_2 controller)
  {
    this.a = controller;
  }

  @Override
  public void a()
  {
    if (this.a.f_4 == null)
      return;

    // Starts if it was playing when hidden, or if autoplay is ON and playback has not completed. A
    // paused video is left alone.
    if ((!a.k_3) && ((a.j) || ((a.f_4 != null) && (a.f_4.getState() != h$k$f.PLAYBACK_COMPLETED) && (a.n == m.ON))))
    {
      h$h$e reason = h$h$e.AUTO_STARTED;
      if (a.f_4 != null)
        a.f_4.a(reason);
      else if (com.facebook.ads.p.u.a_2.g)
        Log.e("com.facebook.ads.p.o.b", "MediaViewVideo is null; unable to find it.");
    }
    // Both flags are cleared after each visible callback, whether or not playback started.
    a.j = false;
    a.k_3 = false;
  }

  @Override
  public void b()
  {
    if (a.f_4 == null)
      return;

    // Records the state at hiding so the next visible callback can act on it.
    if (a.f_4.getState() == h$k$f.PAUSED)
      a.k_3 = true;
    else if (a.f_4.getState() == h$k$f.STARTED)
      a.j = true;

    boolean shouldAutoPlay = a.k_3;
    if (a.f_4 != null)
      a.f_4.a(shouldAutoPlay);
    else if (com.facebook.ads.p.u.a_2.g)
      Log.e("com.facebook.ads.p.o.b", "MediaViewVideo is null; unable to find it.");
  }
}
