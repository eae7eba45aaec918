package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.usecase.PlaybackEventUseCase;

/**
 * Setters write dialog fields directly; a null argument is stored unchanged.
 */
public final class RedownloadDialogMembersInjector {
    public static void setController(RedownloadDialog instance, SchedulersProvider obj) {
        instance.schedulersProvider = obj;
    }
    public static void setSettings(RedownloadDialog instance, PlaybackEventUseCase obj) {
        instance.toggleIsDrmEnabledInteractor = obj;
    }
}
