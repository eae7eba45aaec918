/*
 * Supplies VisitorCallback by adapting a resolved VisitorListProvider through ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.VisitorCallback;
import app.usecase.VisitorListProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressProvider implements Factory<VisitorCallback> {
    private final Provider<VisitorListProvider> visitorListProviderProvider;

    public ProgressProvider(Provider<VisitorListProvider> visitorListProviderProvider) {
        this.visitorListProviderProvider = visitorListProviderProvider;
    }

    @Override
    public VisitorCallback get() {
        return provide(visitorListProviderProvider.get());
    }

    public static VisitorCallback provide(VisitorListProvider visitorListProvider) {
        // The adapted value is returned only when non-null. Otherwise NullPointerException is
        // thrown.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(visitorListProvider));
    }
}
