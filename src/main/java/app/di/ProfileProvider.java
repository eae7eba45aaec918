/*
 * Supplies AudiobookQueryUseCase by adapting a resolved KidsDeviceRemovedUseCase through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.AudiobookQueryUseCase;
import app.usecase.KidsDeviceRemovedUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileProvider implements Factory<AudiobookQueryUseCase> {
    private final Provider<KidsDeviceRemovedUseCase> kidsDeviceRemovedUseCaseProvider;

    public ProfileProvider(Provider<KidsDeviceRemovedUseCase> kidsDeviceRemovedUseCaseProvider) {
        this.kidsDeviceRemovedUseCaseProvider = kidsDeviceRemovedUseCaseProvider;
    }

    @Override
    public AudiobookQueryUseCase get() {
        // The use case is resolved anew on each call rather than stored at construction.
        return provide(kidsDeviceRemovedUseCaseProvider.get());
    }

    public static AudiobookQueryUseCase provide(KidsDeviceRemovedUseCase kidsDeviceRemovedUseCase) {
        // A null from asImpl throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(kidsDeviceRemovedUseCase));
    }
}
