package com.facebook.ads.p.b;

/**
 * i_2.c() reports CANNOT_OPEN when opening the link throws.
 */
public enum a_2 {

    CANNOT_OPEN,

    CANNOT_TRACK;
}
