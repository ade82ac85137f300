// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.g;

public class EventsTable {
    public static DatabaseColumn ID, TOKEN_ID, TYPE, TIME, SESSION_TIME, SESSION_ID, DATA, ATTEMPT;
}
