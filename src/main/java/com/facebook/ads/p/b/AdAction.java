/*
 * Holds the context, event manager and action URL given at construction for subclasses. Subclasses
 * supply the action type and the body of b().
 */
package com.facebook.ads.p.b;

import android.content.Context;

public abstract class AdAction {
    public final Context context;
    public final com.facebook.ads.events.AdEventManager eventManager;
    public final String actionUrl;

    /**
     * All three values are stored as given, with no checks, including null.
     */
    public AdAction(final Context context,
               final com.facebook.ads.events.AdEventManager eventManager,
               final String actionUrl) {
        this.context = context;
        this.eventManager = eventManager;
        this.actionUrl = actionUrl;
    }

    /**
     * Although it is deprecated, it stays abstract, so every concrete subclass must still
     * implement it.
     */
    @Deprecated
    public abstract com.facebook.ads.p.l.a_2.ActionType getActionType();

    public abstract void b();
}
