/*
 * Declares an empty public class with no fields or methods.
 */
package com.facebook.ads.p.o;

public class g_2 {
}
