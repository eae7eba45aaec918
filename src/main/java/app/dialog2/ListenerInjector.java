/*
 * Declares a single callback that receives an AddEmailDialog for injection.
 */
package app.dialog2;

public interface ListenerInjector {

    void onInject(AddEmailDialog injectee);

}
