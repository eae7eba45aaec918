/*
 * Declares a single callback that receives a SnoozeDialog for injection.
 */
package app.dialog2;

public interface ScreenInjectorListener {

    void onInject(SnoozeDialog injectee);

}
