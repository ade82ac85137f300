// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public enum AutoplayReason {
    USER_STARTED
}
