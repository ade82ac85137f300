// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

public interface Ad {
}
