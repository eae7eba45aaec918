/*
 * Writes the given state source and schedulers provider directly into a NetworkDiagnosticDialog's
 * fields. Each call replaces the previous value with no null checks.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.state.StateSource;

public final class NetworkDiagnosticDialogFieldSetter {
  public static void setNetworkDiagnosticInProgressPercent(NetworkDiagnosticDialog dialog,
      StateSource<Integer> networkDiagnosticInProgressPercent) {
    // The state source holds Integer values, as its declared type shows.
    dialog.networkDiagnosticInProgressPercent = networkDiagnosticInProgressPercent;
  }

  public static void setSchedulersProvider(NetworkDiagnosticDialog dialog,
      SchedulersProvider schedulersProvider) {
    dialog.schedulersProvider = schedulersProvider;
  }
}
