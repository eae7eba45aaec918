/*
 * Contract whose one method takes a RetryValidationDialog to inject.
 */
package app.dialog2;

public interface RetryValidationDialogInjector {
    void injectRetryValidationDialog(RetryValidationDialog handler);
}
