/*
 * Opens the link query parameter of uri as an OPEN_LINK action, then reports queryParams with the
 * outcome through a().
 */
package com.facebook.ads.p.b;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class OpenLinkAction extends h_2 {

    public final Uri uri;
    public final Map<String, String> queryParams;

    /**
     * The listener goes only to the superclass constructor and is not kept here.
     */
    public OpenLinkAction(final Context context,
               final com.facebook.ads.events.AdEventManager eventManager,
               final String actionUrl,
               final Uri uri,
               final Map<String, String> queryParams,
               final AdActionListener listener) {
        super(context, eventManager, actionUrl, listener);
        this.uri = uri;
        this.queryParams = queryParams;
    }

    @Override
    public com.facebook.ads.p.l.a_2.ActionType getActionType() {
        return com.facebook.ads.p.l.a_2.ActionType.OPEN_LINK;
    }

    @Override
    public void c() {
        ActionError error;
        try {
            // A missing link parameter gives null, and Uri.parse(null) throws a
            // NullPointerException, which the catch turns into CANNOT_OPEN instead of propagating.
            Uri linkUri = Uri.parse(uri.getQueryParameter("link"));
            com.facebook.ads.p.s.c.UriOpener.open(new com.facebook.ads.p.s.c.UriOpener(), context, linkUri, actionUrl);
            error = null;
        } catch (Exception ex) {
            // Logs the whole source URI, not the extracted link.
            Log.d("com.facebook.ads.p.b.i", "Failed to open link url: " + uri.toString(), ex);
            error = ActionError.CANNOT_OPEN;
        }

        // Called on both paths; a null error marks success.
        a(queryParams, error);
    }

}
