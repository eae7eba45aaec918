package app.di;

import app.audiobook.errors.LicenseTransformer;
import app.audiobook.errors.LicenseTransformerFactory;

public final class PlaybackCommandProvider implements bf.a_2 {
    /**
     * Supplies LicenseTransformerFactory from NetworkModule's bindProfileRepository.
     */
    public static LicenseTransformerFactory provide(LicenseTransformer licenseTransformer) {
        return ud.b_2.d(NetworkModule.instance.bindProfileRepository(licenseTransformer));
    }
}
