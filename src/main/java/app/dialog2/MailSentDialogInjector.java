/*
 * Declares one callback that receives a MailSentDialog to be configured.
 */
package app.dialog2;

public interface MailSentDialogInjector {
    void onConfigured(MailSentDialog target);
}
