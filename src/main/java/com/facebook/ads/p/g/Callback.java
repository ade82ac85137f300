package com.facebook.ads.p.g;

/**
 * Callback with empty default hooks; subclasses override the ones they need.
 */
public abstract class Callback<T> {

    public void a() {
    }

    /**
     * Receives the result of a successful call.
     */
    public void a(T result) {
    }

    /**
     * Reports a failure by numeric code and message.
     */
    public void a(int errorCode, String errorMessage) {
    }

}
