// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.c;

public class NativeAdapter {
    public String videoMpd;
    public int videoProgressReportIntervalMs;
    public String videoUrl;
    public String E;
    public Object G;
    public String videoFallbackUrl;

    public String a() {
        return null;
    }

    public boolean b() {
        return true;
    }
}
