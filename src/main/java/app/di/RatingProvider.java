/*
 * Supplies PlaybackUseCase by adapting a resolved MediaDownloadRemover through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.MediaDownloadRemover;
import app.usecase.PlaybackUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RatingProvider implements Factory<PlaybackUseCase> {
    private final Provider<MediaDownloadRemover> mediaDownloadRemoverProvider;

    public RatingProvider(Provider<MediaDownloadRemover> mediaDownloadRemoverProvider) {
        this.mediaDownloadRemoverProvider = mediaDownloadRemoverProvider;
    }

    @Override
    public PlaybackUseCase get() {
        return provide(mediaDownloadRemoverProvider.get());
    }

    public static PlaybackUseCase provide(MediaDownloadRemover mediaDownloadRemover) {
        // The remover arrives already built and is only adapted here. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(mediaDownloadRemover));
    }
}
