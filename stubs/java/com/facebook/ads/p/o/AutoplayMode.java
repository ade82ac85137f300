// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

public enum AutoplayMode {
    DEFAULT, ON, OFF
}
