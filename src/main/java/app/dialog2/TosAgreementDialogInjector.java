/*
 * Declares one callback that receives a TosAgreementDialog2 to be configured.
 */
package app.dialog2;

public interface TosAgreementDialogInjector {
    void onConfigured(TosAgreementDialog2 target);
}
