// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.settings;

public class AdSettings {
}
