/*
 * Single-method contract taking an OutdatedTracksDialog to be injected.
 */
package app.dialog2;

public interface OutdatedTracksDialogInjector {

    void inject(OutdatedTracksDialog fragment);
}
