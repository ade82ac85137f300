// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

public interface VideoPlayerAttachable {
    void attach(MediaVideoView videoView);

    void detach(MediaVideoView videoView);
}
