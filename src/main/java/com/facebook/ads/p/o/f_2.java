/*
 * Two-constant enum, NONE and ALL, whose constructor discards its long argument.
 */
package com.facebook.ads.p.o;

public enum f_2
{
  NONE(0L),
  ALL(1L);

  private f_2(long value)
  {
  }
}
