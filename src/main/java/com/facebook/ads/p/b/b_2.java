package com.facebook.ads.p.b;

import android.content.Context;

public abstract class b_2 {
    public final Context a;
    public final com.facebook.ads.p.n.c_2 b_4;
    public final String c;

    /**
     * All three values are stored as given, with no checks, including null.
     */
    public b_2(final Context context,
               final com.facebook.ads.p.n.c_2 eventManager,
               final String actionUrl) {
        this.a = context;
        this.b_4 = eventManager;
        this.c = actionUrl;
    }

    @Deprecated
    public abstract com.facebook.ads.p.l.a_2.a_3 a();

    public abstract void b();
}
