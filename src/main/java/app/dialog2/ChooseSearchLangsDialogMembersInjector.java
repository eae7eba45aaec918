/*
 * Static setters that assign two relays to a ChooseSearchLangsDialog's fields: a
 * ValueRelay.ContentLangRelay and a ValueRelay.SleepTimerRelay. Each call overwrites any earlier
 * value and does not check for null.
 */
package app.dialog2;

import app.state.ValueRelay;

public final class ChooseSearchLangsDialogMembersInjector {
    public static void setSearchWithNonPreferredLangChosen(ChooseSearchLangsDialog instance, ValueRelay.ContentLangRelay searchWithNonPreferredLangChosen) {
        instance.searchWithNonPreferredLangChosen = searchWithNonPreferredLangChosen;
    }
    public static void setSearchWithPreferredLangsChosen(ChooseSearchLangsDialog instance, ValueRelay.SleepTimerRelay searchWithPreferredLangsChosen) {
        instance.searchWithPreferredLangsChosen = searchWithPreferredLangsChosen;
    }
}
