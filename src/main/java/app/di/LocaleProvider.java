/*
 * Supplies RegistrationBannerRules from a CachePolicy through
 * AppModule.bindRegistrationBannerRules. The policy is resolved at each get().
 */
package app.di;

import cache3.CachePolicy;
import cache3.RegistrationBannerRules;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleProvider implements Factory<RegistrationBannerRules> {
    private final Provider<CachePolicy> cachePolicyProvider;

    public LocaleProvider(Provider<CachePolicy> cachePolicyProvider) {
        this.cachePolicyProvider = cachePolicyProvider;
    }

    @Override
    public RegistrationBannerRules get() {
        return provide(cachePolicyProvider.get());
    }

    public static RegistrationBannerRules provide(CachePolicy cachePolicy) {
        // A null result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindRegistrationBannerRules(cachePolicy));
    }
}
