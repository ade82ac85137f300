// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.b;

public class c_2 implements a_2 {
}
