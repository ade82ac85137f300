// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.model.click;

public class AdClickHandler {
    public void prepare() {
    }
}
