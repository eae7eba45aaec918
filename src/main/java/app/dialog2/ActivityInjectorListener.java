/*
 * Declares a single callback that receives a ChangeStorageDialogFragment for injection.
 */
package app.dialog2;

public interface ActivityInjectorListener {

    void onInject(ChangeStorageDialogFragment injectee);

}
