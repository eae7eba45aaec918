/*
 * Declares a single callback that receives a LogoutDialog for injection.
 */
package app.dialog2;

public interface CollectionInjectorListener {

    void onInject(final LogoutDialog injectee);

}
