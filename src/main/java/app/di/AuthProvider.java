/*
 * Exposes a DrmLicenseCheck as the ActionUseCase binding through ImplAdapters.asImpl. The check is
 * resolved anew on every get() call.
 */
package app.di;

import app.usecase.ActionUseCase;
import app.usecase.DrmLicenseCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthProvider implements Factory<ActionUseCase> {
    private final Provider<DrmLicenseCheck> drmLicenseCheckProvider;

    public AuthProvider(Provider<DrmLicenseCheck> drmLicenseCheckProvider) {
        this.drmLicenseCheckProvider = drmLicenseCheckProvider;
    }

    @Override
    public ActionUseCase get() {
        return provide(drmLicenseCheckProvider.get());
    }

    public static ActionUseCase provide(DrmLicenseCheck drmLicenseCheck) {
        // A null from asImpl is rejected by the Dagger precondition with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(drmLicenseCheck));
    }
}
