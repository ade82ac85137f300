package com.facebook.ads;

public abstract class j_2 implements b_2 {
    public final com.facebook.ads.p.o.h_2 a;

    public j_2(com.facebook.ads.p.o.h_2 adModel) {
        this.a = adModel;
    }

    /**
     * A null view leaves the flag unchanged. The flags are only ever set to true, never cleared.
     */
    public void a(AdIconView view) {
        if (view != null)
            a.w = true;
    }

    public void a(f_2 adView) {
        if (adView != null)
            a.v = true;
    }

    public String a() {
        com.facebook.ads.p.o.h_2 model = this.a;
        // Null unless d() holds and content.b() is true.
        if (model.d()) {
            com.facebook.ads.p.c.l_2 content = (com.facebook.ads.p.c.l_2) model.f;
            if (content.b()) {
                return content.E;
            }
        }
        return null;
    }
}
