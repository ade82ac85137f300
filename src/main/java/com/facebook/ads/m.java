package com.facebook.ads;

public class m extends NativeAdBase {
    /**
     * Passes null as the model. Inherited methods that read adApi must not be used on this type.
     */
    protected m() {
        super(null);
    }
}
