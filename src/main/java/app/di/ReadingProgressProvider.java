/*
 * Supplies FlagUseCase by adapting a resolved FamilyDeviceLimitUseCase through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.FamilyDeviceLimitUseCase;
import app.usecase.FlagUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadingProgressProvider implements Factory<FlagUseCase> {
    private final Provider<FamilyDeviceLimitUseCase> familyDeviceLimitUseCaseProvider;

    public ReadingProgressProvider(Provider<FamilyDeviceLimitUseCase> familyDeviceLimitUseCaseProvider) {
        this.familyDeviceLimitUseCaseProvider = familyDeviceLimitUseCaseProvider;
    }

    @Override
    public FlagUseCase get() {
        // The limit use case is resolved at call time, not when the factory is built.
        return provide(familyDeviceLimitUseCaseProvider.get());
    }

    public static FlagUseCase provide(FamilyDeviceLimitUseCase familyDeviceLimitUseCase) {
        // A null adapter result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(familyDeviceLimitUseCase));
    }
}
