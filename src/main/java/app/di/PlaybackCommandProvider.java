/*
 * Supplies LicenseTransformerFactory by passing a resolved LicenseTransformer to
 * NetworkModule.bindProfileRepository and null-checking the result.
 */
package app.di;

import app.audiobook.errors.LicenseTransformer;
import app.audiobook.errors.LicenseTransformerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackCommandProvider implements Factory<LicenseTransformerFactory> {
    private final Provider<LicenseTransformer> licenseTransformerProvider;

    public PlaybackCommandProvider(Provider<LicenseTransformer> licenseTransformerProvider) {
        this.licenseTransformerProvider = licenseTransformerProvider;
    }

    @Override
    public LicenseTransformerFactory get() {
        // The transformer is resolved on every call, and this factory keeps no instance of it.
        return provide(licenseTransformerProvider.get());
    }

    public static LicenseTransformerFactory provide(LicenseTransformer licenseTransformer) {
        // A null return throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindProfileRepository(licenseTransformer));
    }
}
