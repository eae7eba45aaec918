/*
 * Single-method contract taking a NetworkDiagnosticDialog to be injected.
 */
package app.dialog2;

public interface NetworkDiagnosticDialogInjector {

    void inject(NetworkDiagnosticDialog fragment);
}
