/*
 * Tri-state enum, with NONE distinct from both INSTALLED and NOT_INSTALLED.
 */
package com.facebook.ads.p.b;

public enum d_2 {
    NONE,

    INSTALLED,

    NOT_INSTALLED;

}
