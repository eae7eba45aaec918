package app.dialog2;

import app.dialogs.HostView;
import app.notification.base.SchedulersProvider;
import app.usecase.PlaybackEventSource;

/**
 * Direct field setters for NetworkDiagnosticDialogFragment. Nothing is checked, so null arguments
 * are stored and repeat calls overwrite.
 */
public final class SearchDependencyInjector {
    public static void injectHostView(NetworkDiagnosticDialogFragment instance, HostView hostView) {
        instance.hostView = hostView;
    }

    public static void injectPlaybackEventSource(NetworkDiagnosticDialogFragment instance,
            PlaybackEventSource playbackEventSource) {
        instance.playbackEventSource = playbackEventSource;
    }

    public static void injectSchedulersProvider(NetworkDiagnosticDialogFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
