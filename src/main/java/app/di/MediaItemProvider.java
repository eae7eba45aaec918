/*
 * Supplies SessionAction by adapting a resolved ShowKidsConsentDialogInteractor through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.SessionAction;
import app.usecase.ShowKidsConsentDialogInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaItemProvider implements Factory<SessionAction> {
    private final Provider<ShowKidsConsentDialogInteractor> interactorProvider;

    public MediaItemProvider(Provider<ShowKidsConsentDialogInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SessionAction get() {
        return provide(interactorProvider.get());
    }

    public static SessionAction provide(ShowKidsConsentDialogInteractor interactor) {
        // A null adapter result is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(interactor));
    }
}
