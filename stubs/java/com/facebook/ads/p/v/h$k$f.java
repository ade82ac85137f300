// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public enum h$k$f {
    IDLE, STARTED, PAUSED, PLAYBACK_COMPLETED
}
