/*
 * Declares a single callback that receives a ContactSupportDialog for injection.
 */
package app.dialog2;

public interface TrackInjectorListener {

    void onInject(ContactSupportDialog injectee);

}
