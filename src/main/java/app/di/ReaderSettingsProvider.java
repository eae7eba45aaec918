package app.di;

import app.usecase.OrphanedDownloadsCleaner;
import app.usecase.PlaybackRepository;

public final class ReaderSettingsProvider implements bf.a_2 {
    /**
     * Binds PlaybackRepository to OrphanedDownloadsCleaner through ImplAdapters.
     */
    public static PlaybackRepository provide(OrphanedDownloadsCleaner orphanedDownloadsCleaner) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindPlaybackRepository(orphanedDownloadsCleaner));
    }
}
