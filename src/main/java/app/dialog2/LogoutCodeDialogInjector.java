/*
 * Single-method contract taking a LogoutCodeDialog to be injected.
 */
package app.dialog2;

public interface LogoutCodeDialogInjector {

    void inject(LogoutCodeDialog fragment);
}
