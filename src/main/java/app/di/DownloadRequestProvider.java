package app.di;

import app.usecase.BooleanSource;
import app.usecase.FeatureRepository;

public final class DownloadRequestProvider implements bf.a_2 {
    /**
     * Binds BooleanSource to FeatureRepository through ImplAdapters.
     */
    public static BooleanSource provide(FeatureRepository featureRepository) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindBooleanSource(featureRepository));
    }
}
