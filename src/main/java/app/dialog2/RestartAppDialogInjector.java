/*
 * Cast target for HiltRestartAppDialog's generated component when it injects a RestartAppDialog.
 */
package app.dialog2;

public interface RestartAppDialogInjector {

    void inject(RestartAppDialog fragment);
}
