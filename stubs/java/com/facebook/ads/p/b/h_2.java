// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.b;

import android.content.Context;

import java.util.Map;

public abstract class h_2 extends AdAction {
    public h_2(Context context, com.facebook.ads.events.AdEventManager eventManager, String actionUrl, AdActionListener listener) {
        super(context, eventManager, actionUrl);
    }

    public abstract void c();

    @Override
    public void b() {
        c();
    }

    public void a(Map<String, String> params, ActionError error) {
    }
}
