/*
 * Adapts a PlayerController to Android's MediaController.MediaPlayerControl so a standard
 * MediaController widget can drive it. Pause, seek, position and duration calls go to the
 * controller. Audio session, buffering and playing state are read from its player field, and fall
 * back to 0 or false when that field is null.
 */
package com.facebook.ads.internal.view;

import android.widget.MediaController;

public class MediaControllerAdapter implements MediaController.MediaPlayerControl {

   public final PlayerController controller;

   public MediaControllerAdapter(PlayerController controller) {
      this.controller = controller;
   }

   /**
    * Pause and both seek directions are reported as available whatever the player's state.
    */
   @Override
   public boolean canPause() {
      return true;
   }

   @Override
   public boolean canSeekBackward() {
      return true;
   }

   @Override
   public boolean canSeekForward() {
      return true;
   }

   @Override
   public int getAudioSessionId() {
      return this.controller.player != null?this.controller.player.audioSessionId:0;
   }

   @Override
   public int getBufferPercentage() {
      return this.controller.player != null?this.controller.player.getBufferPercentage():0;
   }

   @Override
   public int getCurrentPosition() {
      return this.controller.getCurrentPosition();
   }

   @Override
   public int getDuration() {
      return this.controller.getDuration();
   }

   @Override
   public boolean isPlaying() {
      return this.controller.player != null && this.controller.player.isPlaying();
   }

   @Override
   public void pause() {
      this.controller.pause(true);
   }

   @Override
   public void seekTo(int position) {
      this.controller.seekTo(position);
   }

   @Override
   public void start() {
      // A start from the widget counts as a user action, so it passes USER_STARTED.
      this.controller.play(AutoplayReason.USER_STARTED);
   }
}
