package app.di;

import cache3.CachePolicy;
import cache3.RegistrationBannerRules;

public final class LocaleProvider implements bf.a_2 {
    /**
     * Binds RegistrationBannerRules to CachePolicy through AppModule.
     */
    public static RegistrationBannerRules provide(CachePolicy cachePolicy) {
        return ud.b_2.d(AppModule.INSTANCE.bindRegistrationBannerRules(cachePolicy));
    }
}
