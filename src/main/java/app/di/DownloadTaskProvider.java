package app.di;

import app.domain.repository.FirebaseUserTracker;
import app.domain.repository.ModuleFeature;

public final class DownloadTaskProvider implements bf.a_2 {
    /**
     * Binds ModuleFeature to FirebaseUserTracker through RepositoryModule.
     */
    public static ModuleFeature provide(FirebaseUserTracker firebaseUserTracker) {
        return ud.b_2.d(RepositoryModule.INSTANCE.bindModuleFeature(firebaseUserTracker));
    }
}
