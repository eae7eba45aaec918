/*
 * Declares a single callback that receives a NetworkDiagnosticDialogFragment for injection.
 */
package app.dialog2;

public interface DetailInjectorListener {

    void onInject(NetworkDiagnosticDialogFragment injectee);

}
