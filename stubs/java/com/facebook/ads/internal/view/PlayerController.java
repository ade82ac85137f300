// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public class PlayerController {
    public Player player;

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public void pause(boolean byUser) {
    }

    public void seekTo(int position) {
    }

    public void play(AutoplayReason reason) {
    }

    public static class Player {
        public int audioSessionId;

        public int getBufferPercentage() {
            return 0;
        }

        public boolean isPlaying() {
            return false;
        }
    }
}
