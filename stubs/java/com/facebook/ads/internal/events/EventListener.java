// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.events;

public interface EventListener {
    void onEvent(Event event);
}
