package app.dialog2;

/**
 * HiltInjectedPlaybackSpeedFragment casts generatedComponent() to this and calls it once per instance.
 */
public interface PlaybackSpeedDialogInjector {
    void onConfigured(PlaybackSpeedDialog2 target);
}
