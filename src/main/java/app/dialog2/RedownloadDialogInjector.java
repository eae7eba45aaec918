/*
 * Contract whose one method takes a RedownloadDialog and fills in its dependencies.
 */
package app.dialog2;

public interface RedownloadDialogInjector {
    void injectRedownloadDialog(RedownloadDialog handler);
}
