/*
 * Supplies the AudiobookListUseCase binding by passing a resolved AudiobookDownloader to
 * UseCaseModule.INSTANCE.bindAudiobookListUseCase.
 */
package app.di;

import app.usecase.AudiobookDownloader;
import app.usecase.AudiobookListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudiobookListUseCaseFactory implements Factory<AudiobookListUseCase> {
  private final Provider<AudiobookDownloader> audiobookDownloaderProvider;

  public AudiobookListUseCaseFactory(Provider<AudiobookDownloader> audiobookDownloaderProvider) {
    this.audiobookDownloaderProvider = audiobookDownloaderProvider;
  }

  @Override
  public AudiobookListUseCase get() {
    // Calls the provider and the module on every request; no caching happens in this class.
    return provide(audiobookDownloaderProvider.get());
  }

  public static AudiobookListUseCase provide(AudiobookDownloader audiobookDownloader) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindAudiobookListUseCase(audiobookDownloader));
  }
}
