/*
 * Contract whose one method takes a ChooseSearchLangsDialog and fills in its dependencies.
 */
package app.dialog2;

public interface ChooseSearchLangsDialogInjector {
    void injectChooseSearchLangsDialog(ChooseSearchLangsDialog handler);
}
