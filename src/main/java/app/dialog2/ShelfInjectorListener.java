/*
 * Declares a single callback that receives a PlaybackSpeedDialog for injection.
 */
package app.dialog2;

public interface ShelfInjectorListener {

    void onInject(PlaybackSpeedDialog injectee);

}
