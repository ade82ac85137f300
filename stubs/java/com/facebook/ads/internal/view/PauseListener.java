// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public interface PauseListener extends com.facebook.ads.internal.events.EventListener {
}
