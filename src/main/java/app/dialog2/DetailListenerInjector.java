/*
 * Declares a single callback that receives a TosAgreementDialog for injection.
 */
package app.dialog2;

public interface DetailListenerInjector {

    void onInject(TosAgreementDialog injectee);

}
