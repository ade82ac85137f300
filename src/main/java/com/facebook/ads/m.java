package com.facebook.ads;

public class m extends j_2 {
    /**
     * Passes null as the model. Inherited methods that read a must not be used on this type.
     */
    protected m() {
        super(null);
    }
}
