/*
 * Supplies BooleanSource by adapting a resolved FeatureRepository through ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.BooleanSource;
import app.usecase.FeatureRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadRequestProvider implements Factory<BooleanSource> {
    private final Provider<FeatureRepository> featureRepositoryProvider;

    public DownloadRequestProvider(Provider<FeatureRepository> featureRepositoryProvider) {
        this.featureRepositoryProvider = featureRepositoryProvider;
    }

    @Override
    public BooleanSource get() {
        return provide(featureRepositoryProvider.get());
    }

    public static BooleanSource provide(FeatureRepository featureRepository) {
        // The repository arrives already built. This method only adapts it, and it throws
        // NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(featureRepository));
    }
}
