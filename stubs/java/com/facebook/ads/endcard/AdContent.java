// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.endcard;

public class AdContent {
    public String title;
    public String description;
    public String callToAction;
    public Object dataModel;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean isNativeAd() {
        return dataModel != null;
    }
}
