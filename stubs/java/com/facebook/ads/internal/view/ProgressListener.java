// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public interface ProgressListener extends com.facebook.ads.internal.events.EventListener {
}
