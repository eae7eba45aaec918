/*
 * Supplies ResultUseCase from a LicenseGainedHandler via ImplAdapters.asImpl. The handler is
 * resolved every time get() runs.
 */
package app.di;

import app.usecase.LicenseGainedHandler;
import app.usecase.ResultUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaPreferenceProvider implements Factory<ResultUseCase> {
    private final Provider<LicenseGainedHandler> licenseGainedHandlerProvider;

    public MediaPreferenceProvider(Provider<LicenseGainedHandler> licenseGainedHandlerProvider) {
        this.licenseGainedHandlerProvider = licenseGainedHandlerProvider;
    }

    @Override
    public ResultUseCase get() {
        return provide(licenseGainedHandlerProvider.get());
    }

    public static ResultUseCase provide(LicenseGainedHandler licenseGainedHandler) {
        // A null from asImpl throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(licenseGainedHandler));
    }
}
