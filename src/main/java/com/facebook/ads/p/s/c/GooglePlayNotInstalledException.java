/*
 * Checked exception whose fixed message says Google Play is not installed.
 */
package com.facebook.ads.p.s.c;

public class GooglePlayNotInstalledException extends Exception {
    public GooglePlayNotInstalledException() {
        super("Google Play is not installed");
    }
}
