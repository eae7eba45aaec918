package app.di;

import app.usecase.SessionAction;
import app.usecase.ShowKidsConsentDialogInteractor;

public final class MediaItemProvider implements bf.a_2 {
    /**
     * Binds SessionAction to ShowKidsConsentDialogInteractor through ImplAdapters.
     */
    public static SessionAction provide(ShowKidsConsentDialogInteractor interactor) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindSessionAction(interactor));
    }
}
