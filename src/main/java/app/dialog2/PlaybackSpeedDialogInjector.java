package app.dialog2;

/**
 * HiltInjectedPlaybackSpeedFragment casts E0() to this and calls it once per instance.
 */
public interface PlaybackSpeedDialogInjector {
    void onConfigured(PlaybackSpeedDialog2 target);
}
