// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public enum VideoState {
    IDLE, STARTED, PAUSED, PLAYBACK_COMPLETED
}
