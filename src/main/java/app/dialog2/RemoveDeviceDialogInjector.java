/*
 * Single-method contract taking a RemoveDeviceDialog to be injected.
 */
package app.dialog2;

public interface RemoveDeviceDialogInjector {

    void inject(RemoveDeviceDialog fragment);
}
