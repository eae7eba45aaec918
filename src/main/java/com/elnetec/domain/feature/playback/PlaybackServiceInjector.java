/*
 * Declares the one method the service component uses to fill a PlaybackService's fields.
 */
package com.elnetec.domain.feature.playback;

public interface PlaybackServiceInjector {
  void injectPlaybackService(
      PlaybackService playbackService
  );
}
