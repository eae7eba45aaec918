package app.di;

import app.media.DrmLicenseSource;
import app.media.LicenseSource;

public final class PlayerTrackProvider implements bf.a_2 {
    /**
     * Binds LicenseSource to DrmLicenseSource through the caller's PlayerModule.
     */
    public static LicenseSource provide(PlayerModule playerModule, DrmLicenseSource drmLicenseSource) {
        return ud.b_2.d(playerModule.bindDownloadPlaybackHelper(drmLicenseSource));
    }
}
