// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.p;

public interface a_2 {
}
