/*
 * Supplies ProfileRepository by adapting a resolved PlayRequestHandler through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.PlayRequestHandler;
import app.usecase.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimerProvider implements Factory<ProfileRepository> {
    private final Provider<PlayRequestHandler> playRequestHandlerProvider;

    public TimerProvider(Provider<PlayRequestHandler> playRequestHandlerProvider) {
        this.playRequestHandlerProvider = playRequestHandlerProvider;
    }

    @Override
    public ProfileRepository get() {
        // The handler is fetched on every call rather than stored at construction.
        return provide(playRequestHandlerProvider.get());
    }

    public static ProfileRepository provide(PlayRequestHandler playRequestHandler) {
        // A null adapter result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(playRequestHandler));
    }
}
