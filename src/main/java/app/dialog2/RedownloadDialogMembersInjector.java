/*
 * Static setters that store a SchedulersProvider and a PlaybackEventUseCase directly into a
 * RedownloadDialog's fields, one field per call.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.usecase.PlaybackEventUseCase;

public final class RedownloadDialogMembersInjector {
    public static void setSchedulersProvider(RedownloadDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
    /**
     * The PlaybackEventUseCase goes into the field named toggleIsDrmEnabledInteractor. A null
     * argument is stored without a check.
     */
    public static void setToggleIsDrmEnabledInteractor(RedownloadDialog instance, PlaybackEventUseCase toggleIsDrmEnabledInteractor) {
        instance.toggleIsDrmEnabledInteractor = toggleIsDrmEnabledInteractor;
    }
}
