package app.dialog2;

import app.dialogs.HostView;
import app.notification.base.SchedulersProvider;
import app.usecase.PerformNetworkDiagnosticInteractor;

/**
 * Direct field setters for NetworkDiagnosticDialogFragment. Nothing is checked, so null arguments
 * are stored and repeat calls overwrite.
 */
public final class SearchDependencyInjector {
    public static void injectHostView(NetworkDiagnosticDialogFragment instance, HostView hostView) {
        instance.dialogNavigator = hostView;
    }

    public static void injectPlaybackEventSource(NetworkDiagnosticDialogFragment instance,
            PerformNetworkDiagnosticInteractor playbackEventSource) {
        instance.performNetworkDiagnosticInteractor = playbackEventSource;
    }

    public static void injectSchedulersProvider(NetworkDiagnosticDialogFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
