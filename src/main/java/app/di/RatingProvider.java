package app.di;

import app.usecase.MediaDownloadRemover;
import app.usecase.PlaybackUseCase;

public final class RatingProvider implements bf.a_2 {
    /**
     * Binds PlaybackUseCase to MediaDownloadRemover through ImplAdapters.
     */
    public static PlaybackUseCase provide(MediaDownloadRemover mediaDownloadRemover) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindPlaybackUseCase(mediaDownloadRemover));
    }
}
