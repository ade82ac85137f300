// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.n;

public class c_2 {
}
