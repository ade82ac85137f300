// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.l;

public class a_2 {
    public enum ActionType {
        OPEN_LINK
    }
}
