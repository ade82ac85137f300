/*
 * Public autoplay setting, mapped one to one by name from the internal AutoplayMode.
 */
package com.facebook.ads;

public enum VideoAutoplayBehavior {
    DEFAULT,

    ON,

    OFF;

    /**
     * Maps the internal autoplay setting to this enum; null maps to {@link #DEFAULT}.
     */
    public static VideoAutoplayBehavior fromAutoplayMode(com.facebook.ads.p.o.AutoplayMode mode) {
        if (mode == null) {
            return VideoAutoplayBehavior.DEFAULT;
        }

        switch (mode) {
            case DEFAULT:
                return VideoAutoplayBehavior.DEFAULT;
            case ON:
                return VideoAutoplayBehavior.ON;
            case OFF:
                return VideoAutoplayBehavior.OFF;
            // Any constant not named above falls back to DEFAULT instead of throwing, as null
            // does.
            default:
                return VideoAutoplayBehavior.DEFAULT;
        }
    }
}
