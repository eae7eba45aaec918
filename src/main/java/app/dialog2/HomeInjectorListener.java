/*
 * Declares the onInject callback that HiltPlaybackFragment invokes, passing itself as a
 * FamilyShareDialog.
 */
package app.dialog2;

public interface HomeInjectorListener {

    void onInject(FamilyShareDialog injectee);

}
