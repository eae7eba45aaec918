/*
 * Declares a single callback that receives a StorageEjectedDialog for injection.
 */
package app.dialog2;

public interface BookmarkInjectorListener {

    void onInject(StorageEjectedDialog injectee);

}
