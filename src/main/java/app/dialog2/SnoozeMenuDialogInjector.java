/*
 * Contract whose one method takes a SnoozeMenuDialog and fills in its dependencies.
 */
package app.dialog2;

public interface SnoozeMenuDialogInjector {
    void injectSnoozeMenuDialog(SnoozeMenuDialog handler);
}
