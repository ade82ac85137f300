// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.b;

public interface AdActionListener {
}
