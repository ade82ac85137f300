// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import com.facebook.ads.internal.events.EventListener;

public class MediaVideoView {
    public enum State {
        IDLE, PREPARED, STARTED, PAUSED, PLAYBACK_COMPLETED
    }

    public MediaVideoView getEventBus() {
        return this;
    }

    public void subscribe(EventListener[] listeners) {
    }

    public void unsubscribe(EventListener[] listeners) {
    }

    public State getState() {
        return State.IDLE;
    }

    public void play(AutoplayReason reason) {
    }

    public void pause(boolean byUser) {
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPositionInMillis() {
        return 0;
    }
}
