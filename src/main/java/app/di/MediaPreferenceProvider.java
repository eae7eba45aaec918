package app.di;

import app.usecase.LicenseGainedHandler;
import app.usecase.ResultUseCase;

public final class MediaPreferenceProvider implements bf.a_2 {
    /**
     * Binds ResultUseCase to LicenseGainedHandler through ImplAdapters.
     */
    public static ResultUseCase provide(LicenseGainedHandler licenseGainedHandler) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindResultUseCase(licenseGainedHandler));
    }
}
