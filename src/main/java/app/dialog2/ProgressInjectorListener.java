/*
 * Declares the onInject callback that HiltSearchFragment invokes, passing itself as a
 * LicenseDeniedDialog.
 */
package app.dialog2;

public interface ProgressInjectorListener {

    void onInject(LicenseDeniedDialog injectee);

}
