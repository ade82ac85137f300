package com.facebook.ads.p.b;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class i_2 extends h_2 {

    public final Uri e;
    public final Map<String, String> f;

    public i_2(final Context context,
               final com.facebook.ads.p.n.c_2 eventManager,
               final String actionUrl,
               final Uri uri,
               final Map<String, String> queryParams,
               final l_2 listener) {
        super(context, eventManager, actionUrl, listener);
        this.e = uri;
        this.f = queryParams;
    }

    @Override
    public com.facebook.ads.p.l.a_2.a_3 a() {
        return com.facebook.ads.p.l.a_2.a_3.OPEN_LINK;
    }

    @Override
    public void c() {
        a_2 error;
        try {
            // Uri.parse throws on null, and getQueryParameter throws on a non-hierarchical URI.
            // Either case, like any failure to open, lands in the catch as CANNOT_OPEN.
            Uri linkUri = Uri.parse(e.getQueryParameter("link"));
            com.facebook.ads.p.s.c.f_2.a(new com.facebook.ads.p.s.c.f_2(), a, linkUri, c);
            error = null;
        } catch (Exception ex) {
            // Logs the whole source URI e, not the extracted link.
            Log.d("com.facebook.ads.p.b.i", "Failed to open link url: " + e.toString(), ex);
            error = a_2.CANNOT_OPEN;
        }

        // Always reached. error is null only when opening succeeded.
        a(f, error);
    }

}
