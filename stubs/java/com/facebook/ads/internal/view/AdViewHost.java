// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public class AdViewHost {
    public interface ViewListener {
    }
}
