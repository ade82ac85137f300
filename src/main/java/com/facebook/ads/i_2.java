package com.facebook.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends j_2 {
    public i_2(com.facebook.ads.p.o.h_2 adContent) {
        super(adContent);
    }

    public String b() {
        com.facebook.ads.p.o.h_2 model = this.a;
        // Null unless d() holds and f.a() is non-empty, so an empty string never reaches c.a().
        return model.d() && !TextUtils.isEmpty(model.f.a()) ? model.c.a(model.f.a()) : null;
    }

    public List<i_2> c() {
        // Returns null, not an empty list, when there are no children. An empty b() gives an empty
        // list.
        if (this.a.b() == null) {
            return null;
        }
        List<i_2> childrenAds = new ArrayList<>();
        for (com.facebook.ads.p.o.h_2 childContent : this.a.b()) {
            childrenAds.add(new i_2(childContent));
        }
        return childrenAds;
    }
}
