/*
 * Supplies ConfirmationFlow by resolving an AudiobookPlaylistProvider and adapting it with
 * ImplAdapters.asImpl. The factory holds only the provider and caches no result.
 */
package app.di;

import app.usecase.AudiobookPlaylistProvider;
import app.usecase.ConfirmationFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookFileProvider implements Factory<ConfirmationFlow> {
    private final Provider<AudiobookPlaylistProvider> audiobookPlaylistProviderProvider;

    public BookFileProvider(Provider<AudiobookPlaylistProvider> audiobookPlaylistProviderProvider) {
        this.audiobookPlaylistProviderProvider = audiobookPlaylistProviderProvider;
    }

    @Override
    public ConfirmationFlow get() {
        return provide(audiobookPlaylistProviderProvider.get());
    }

    public static ConfirmationFlow provide(AudiobookPlaylistProvider audiobookPlaylistProvider) {
        // If asImpl returns null, the precondition throws NullPointerException, so consumers of
        // ConfirmationFlow get a non-null value from this factory.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(audiobookPlaylistProvider));
    }
}
