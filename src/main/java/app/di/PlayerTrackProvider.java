/*
 * Produces LicenseSource from a DrmLicenseSource by calling provideLicenseSource on an injected
 * PlayerModule.
 */
package app.di;

import app.media.DrmLicenseSource;
import app.media.LicenseSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerTrackProvider implements Factory<LicenseSource> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * It is resolved at call time alongside the module, never at construction.
     */
    private final Provider<DrmLicenseSource> drmLicenseSourceProvider;

    public PlayerTrackProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<DrmLicenseSource> drmLicenseSourceProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.drmLicenseSourceProvider = drmLicenseSourceProvider;
    }

    @Override
    public LicenseSource get() {
        // The module is read first and the DRM source second, matching provide's parameters.
        return provide(playerModuleProvider.get(), drmLicenseSourceProvider.get());
    }

    public static LicenseSource provide(PlayerModule playerModule, DrmLicenseSource drmLicenseSource) {
        // A null LicenseSource throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(playerModule.provideLicenseSource(drmLicenseSource));
    }
}
