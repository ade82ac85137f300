package com.facebook.ads.p.s.c;

/**
 * Carries only a fixed message and no cause.
 */
public class b_2 extends Exception {
    public b_2() {
        super("Google Play is not installed");
    }
}
