// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

public interface h$i$v {
    void a(com.facebook.ads.p.l.c_2 event);
}
