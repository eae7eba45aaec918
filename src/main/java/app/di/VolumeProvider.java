/*
 * Binds ScreenHomeSource to ScreenHomeRepository through InteractorModule.bindScreenHomeSource.
 * The repository is resolved on every get().
 */
package app.di;

import app.repository.ScreenHomeRepository;
import app.repository.ScreenHomeSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VolumeProvider implements Factory<ScreenHomeSource> {
    private final Provider<ScreenHomeRepository> screenHomeRepositoryProvider;

    public VolumeProvider(Provider<ScreenHomeRepository> screenHomeRepositoryProvider) {
        this.screenHomeRepositoryProvider = screenHomeRepositoryProvider;
    }

    @Override
    public ScreenHomeSource get() {
        return provide(screenHomeRepositoryProvider.get());
    }

    public static ScreenHomeSource provide(ScreenHomeRepository screenHomeRepository) {
        // Consumers of ScreenHomeSource receive the module's result. A null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.bindScreenHomeSource(screenHomeRepository));
    }
}
