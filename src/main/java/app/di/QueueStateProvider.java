/*
 * Binds RatingsRepository to RatingsRepositoryImpl through InteractorModule.bindRatingsRepository.
 * The implementation is resolved on every get().
 */
package app.di;

import app.repository.RatingsRepository;
import app.repository.RatingsRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QueueStateProvider implements Factory<RatingsRepository> {
    private final Provider<RatingsRepositoryImpl> ratingsRepositoryImplProvider;

    public QueueStateProvider(Provider<RatingsRepositoryImpl> ratingsRepositoryImplProvider) {
        this.ratingsRepositoryImplProvider = ratingsRepositoryImplProvider;
    }

    @Override
    public RatingsRepository get() {
        return provide(ratingsRepositoryImplProvider.get());
    }

    public static RatingsRepository provide(RatingsRepositoryImpl ratingsRepositoryImpl) {
        // Consumers of RatingsRepository receive the module's result. A null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.bindRatingsRepository(ratingsRepositoryImpl));
    }
}
