/*
 * Injector that HiltSimpleStorageChangeDialog.inject() casts its component to and calls once.
 */
package app.dialog2;

public interface SimpleStorageChangeDialogInjector {
    void injectSimpleStorageChangeDialog(SimpleStorageChangeDialog handler);
}
