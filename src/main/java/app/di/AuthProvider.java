package app.di;

import app.usecase.ActionUseCase;
import app.usecase.DrmLicenseCheck;

public final class AuthProvider implements bf.a_2 {
    /**
     * Binds ActionUseCase to DrmLicenseCheck through ImplAdapters.
     */
    public static ActionUseCase provide(DrmLicenseCheck drmLicenseCheck) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindActionUseCase(drmLicenseCheck));
    }
}
