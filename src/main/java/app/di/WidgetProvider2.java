/*
 * Supplies CompletableUseCase by passing a resolved GooglePlaySubscriptionSync to
 * ImplAdapters.bindCompletableUseCase.
 */
package app.di;

import app.usecase.CompletableUseCase;
import app.usecase.GooglePlaySubscriptionSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetProvider2 implements Factory<CompletableUseCase> {
    private final Provider<GooglePlaySubscriptionSync> googlePlaySubscriptionSyncProvider;

    public WidgetProvider2(Provider<GooglePlaySubscriptionSync> googlePlaySubscriptionSyncProvider) {
        this.googlePlaySubscriptionSyncProvider = googlePlaySubscriptionSyncProvider;
    }

    @Override
    public CompletableUseCase get() {
        // The sync object comes from its provider at call time, and nothing is cached between
        // calls.
        return provide(googlePlaySubscriptionSyncProvider.get());
    }

    public static CompletableUseCase provide(GooglePlaySubscriptionSync googlePlaySubscriptionSync) {
        // A null from bindCompletableUseCase throws NullPointerException before reaching any
        // injection site.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.bindCompletableUseCase(googlePlaySubscriptionSync));
    }
}
