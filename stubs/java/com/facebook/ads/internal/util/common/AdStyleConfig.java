// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.util.common;

public class AdStyleConfig {
}
