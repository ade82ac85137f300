package com.facebook.ads;

public enum o {
    DEFAULT,

    ON,

    OFF;

    /**
     * Maps the internal autoplay setting to this enum; null maps to {@link #DEFAULT}.
     */
    public static o a(com.facebook.ads.p.o.m mode) {
        // Null and any unmatched constant both map to DEFAULT, so the result is never null.
        if (mode == null) {
            return o.DEFAULT;
        }

        switch (mode) {
            case DEFAULT:
                return o.DEFAULT;
            case ON:
                return o.ON;
            case OFF:
                return o.OFF;
            default:
                return o.DEFAULT;
        }
    }
}
