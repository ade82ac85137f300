/*
 * Declares no methods; d_2 keeps an instance in its c field.
 */
package com.facebook.ads.p.s.b;

public interface a_2 {
}
