/*
 * Declares the callback that HiltDetailFragment invokes, passing itself as a
 * KidsRegulationsAgreementDialogFragment.
 */
package app.dialog2;

public interface ListInjectorListener {

    void onInject(KidsRegulationsAgreementDialogFragment injectee);

}
