// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.model;

public class NativeAdModel {
    public String iconUrl;
    public String advertiserName;
    public String socialContext;

    public boolean isValid() {
        return true;
    }

    public void load() {
    }
}
