/*
 * Declares one callback that receives a PlaybackJumpDialog to be configured.
 */
package app.dialog2;

public interface PlaybackJumpDialogInjector {
    void onConfigured(PlaybackJumpDialog target);
}
