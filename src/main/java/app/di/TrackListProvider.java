/*
 * Supplies the CalvoLioSource binding from a resolved CalvoLioRepository. get() fetches the
 * repository on every call and forwards it to the static provide.
 */
package app.di;

import app.repository.CalvoLioRepository;
import app.repository.CalvoLioSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackListProvider implements Factory<CalvoLioSource> {
    private final Provider<CalvoLioRepository> calvoLioRepositoryProvider;

    public TrackListProvider(Provider<CalvoLioRepository> calvoLioRepositoryProvider) {
        this.calvoLioRepositoryProvider = calvoLioRepositoryProvider;
    }

    @Override
    public CalvoLioSource get() {
        // No repository is cached, so each request runs the module binding again.
        return provide(calvoLioRepositoryProvider.get());
    }

    /**
     * Binds CalvoLioSource to CalvoLioRepository through InteractorModule.
     */
    public static CalvoLioSource provide(CalvoLioRepository calvoLioRepository) {
        // A null source from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.bindCalvoLioSource(calvoLioRepository));
    }
}
