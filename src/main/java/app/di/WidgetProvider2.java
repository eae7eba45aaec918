package app.di;

import app.usecase.CompletableUseCase;
import app.usecase.GooglePlaySubscriptionSync;

public final class WidgetProvider2 implements bf.a_2 {
    /**
     * Binds CompletableUseCase to GooglePlaySubscriptionSync through ImplAdapters.
     */
    public static CompletableUseCase provide(GooglePlaySubscriptionSync googlePlaySubscriptionSync) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindCompletableUseCase(googlePlaySubscriptionSync));
    }
}
