/*
 * Binds ModuleFeature to a FirebaseUserTracker through RepositoryModule.bindModuleFeature, so
 * ModuleFeature consumers receive what that method returns for the tracker.
 */
package app.di;

import app.domain.repository.FirebaseUserTracker;
import app.domain.repository.ModuleFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadTaskProvider implements Factory<ModuleFeature> {
    private final Provider<FirebaseUserTracker> firebaseUserTrackerProvider;

    public DownloadTaskProvider(Provider<FirebaseUserTracker> firebaseUserTrackerProvider) {
        this.firebaseUserTrackerProvider = firebaseUserTrackerProvider;
    }

    @Override
    public ModuleFeature get() {
        return provide(firebaseUserTrackerProvider.get());
    }

    public static ModuleFeature provide(FirebaseUserTracker firebaseUserTracker) {
        // A null result throws NullPointerException before reaching any consumer.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindModuleFeature(firebaseUserTracker));
    }
}
