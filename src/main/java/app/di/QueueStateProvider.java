package app.di;

import app.repository.RatingsRepository;
import app.repository.RatingsRepositoryImpl;

public final class QueueStateProvider implements bf.a_2 {
    /**
     * Binds RatingsRepository to RatingsRepositoryImpl through InteractorModule.
     */
    public static RatingsRepository provide(RatingsRepositoryImpl ratingsRepositoryImpl) {
        return ud.b_2.d(InteractorModule.INSTANCE.bindRatingsRepository(ratingsRepositoryImpl));
    }
}
