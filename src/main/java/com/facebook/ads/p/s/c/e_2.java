package com.facebook.ads.p.s.c;

import com.facebook.ads.p.q.a.i_2;

public class e_2 {
    public int a;

    /**
     * Keeps only field a; a null argument throws NullPointerException.
     */
    public e_2(i_2 fetch) {
        this.a = fetch.a;
    }
}
