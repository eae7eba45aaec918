/*
 * Static setters that fill three fields of a NetworkDiagnosticDialogFragment: a HostView dialog
 * navigator, a PerformNetworkDiagnosticInteractor and a schedulers provider. Each assigns its
 * argument directly with no null check and writes a field the others do not touch, and a repeated
 * call replaces the earlier value.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.notification.base.SchedulersProvider;
import app.usecase.PerformNetworkDiagnosticInteractor;

public final class SearchDependencyInjector {
    public static void injectDialogNavigator(NetworkDiagnosticDialogFragment instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectPerformNetworkDiagnosticInteractor(NetworkDiagnosticDialogFragment instance,
            PerformNetworkDiagnosticInteractor performNetworkDiagnosticInteractor) {
        instance.performNetworkDiagnosticInteractor = performNetworkDiagnosticInteractor;
    }

    public static void injectSchedulersProvider(NetworkDiagnosticDialogFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
