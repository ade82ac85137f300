// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public interface PlayingStateListener {
    void a(boolean playing);
}
