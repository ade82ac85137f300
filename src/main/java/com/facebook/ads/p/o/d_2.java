package com.facebook.ads.p.o;

import android.view.MotionEvent;
import android.view.View;

public class d_2
  implements View.OnTouchListener
{
  public final b_2 l;

  public d_2(b_2 videoPlaybackController)
  {
    this.l = videoPlaybackController;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((l.f_4 != null) && (paramMotionEvent.getAction() == MotionEvent.ACTION_UP))
      this.l.f_4.l();
    // Returning true consumes every touch event, not just ACTION_UP.
    return true;
  }
}
