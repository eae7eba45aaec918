/*
 * Declares a single callback that receives a KidsDeviceExitDialog for injection.
 */
package app.dialog2;

public interface ChapterInjectorListener {

    void onInject(KidsDeviceExitDialog injectee);

}
