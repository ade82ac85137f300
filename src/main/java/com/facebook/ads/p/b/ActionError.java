package com.facebook.ads.p.b;

/**
 * OpenLinkAction.c() reports CANNOT_OPEN when opening the link throws.
 */
public enum ActionError {

    CANNOT_OPEN,

    CANNOT_TRACK;
}
