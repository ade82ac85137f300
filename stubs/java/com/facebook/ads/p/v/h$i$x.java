// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public interface h$i$x {
    void onEvent(com.facebook.ads.p.l.PlayerEvent event);
}
