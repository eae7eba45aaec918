/*
 * Supplies PlaybackRepository by passing a resolved OrphanedDownloadsCleaner to
 * ImplAdapters.bindPlaybackRepository.
 */
package app.di;

import app.usecase.OrphanedDownloadsCleaner;
import app.usecase.PlaybackRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderSettingsProvider implements Factory<PlaybackRepository> {
    private final Provider<OrphanedDownloadsCleaner> orphanedDownloadsCleanerProvider;

    public ReaderSettingsProvider(Provider<OrphanedDownloadsCleaner> orphanedDownloadsCleanerProvider) {
        this.orphanedDownloadsCleanerProvider = orphanedDownloadsCleanerProvider;
    }

    @Override
    public PlaybackRepository get() {
        // The cleaner is fetched from its provider on every call, and the factory keeps no copy.
        return provide(orphanedDownloadsCleanerProvider.get());
    }

    public static PlaybackRepository provide(OrphanedDownloadsCleaner orphanedDownloadsCleaner) {
        // A null from bindPlaybackRepository throws NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.bindPlaybackRepository(orphanedDownloadsCleaner));
    }
}
