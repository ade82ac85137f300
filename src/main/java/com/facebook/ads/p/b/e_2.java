package com.facebook.ads.p.b;

/**
 * Marker interface.
 */
public interface e_2 {
}
