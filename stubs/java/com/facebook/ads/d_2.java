// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

public class d_2 {
    public interface b_2 {
        void a(boolean playing);
    }
}
