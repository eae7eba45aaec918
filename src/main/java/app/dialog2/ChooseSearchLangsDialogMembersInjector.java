package app.dialog2;

import app.state.ValueRelay;

/**
 * Each setter stores its relay straight into a dialog field, unchecked for null.
 */
public final class ChooseSearchLangsDialogMembersInjector {
    public static void setAdapter(ChooseSearchLangsDialog instance, ValueRelay.ContentLangRelay obj) {
        instance.searchWithNonPreferredLangChosen = obj;
    }
    public static void setListener(ChooseSearchLangsDialog instance, ValueRelay.SleepTimerRelay obj) {
        instance.searchWithPreferredLangsChosen = obj;
    }
}
