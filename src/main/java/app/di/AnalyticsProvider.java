/*
 * Exposes an AudiobookShareActionHandler as the MediaRequestHandler binding. get() resolves the
 * handler, and provide() passes it through ImplAdapters.asImpl and null-checks what comes back.
 */
package app.di;

import app.usecase.AudiobookShareActionHandler;
import app.usecase.MediaRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsProvider implements Factory<MediaRequestHandler> {
    private final Provider<AudiobookShareActionHandler> audiobookShareActionHandlerProvider;

    /**
     * Only the provider is stored, and it is not read at construction. The handler is fetched on
     * every get() call, and this class keeps no result of its own.
     */
    public AnalyticsProvider(Provider<AudiobookShareActionHandler> audiobookShareActionHandlerProvider) {
        this.audiobookShareActionHandlerProvider = audiobookShareActionHandlerProvider;
    }

    @Override
    public MediaRequestHandler get() {
        return provide(audiobookShareActionHandlerProvider.get());
    }

    public static MediaRequestHandler provide(AudiobookShareActionHandler audiobookShareActionHandler) {
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(audiobookShareActionHandler));
    }
}
