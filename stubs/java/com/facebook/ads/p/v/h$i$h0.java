// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public interface h$i$h0 {
    void onEvent(com.facebook.ads.p.l.PlayerEvent event);
}
