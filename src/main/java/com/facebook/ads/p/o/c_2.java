package com.facebook.ads.p.o;

import com.facebook.ads.p.v.b$h;

public class c_2
  implements b$h
{
  public final b_2 a;

  public c_2(b_2 controller)
  {
    this.a = controller;
  }

  @Override
  public void a(boolean playing)
  {
    // Always records the state, but forwards it only while m_2 is set.
    a.l.set(playing);
    if (a.m_2.get())
    {
      if (a.g != null)
        ((com.facebook.ads.d_2.b_2)a.g).a(playing);
    }
  }
}
