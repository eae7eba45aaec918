package app.di;

import app.usecase.AudiobookDownloader;
import app.usecase.AudiobookListUseCase;
import checks.ProvisionChecks;

public final class AudiobookListUseCaseFactory implements inject.InstanceFactory {
  /**
   * AudiobookListUseCase is obtained from UseCaseModule.INSTANCE using the given
   * AudiobookDownloader.
   */
  public static AudiobookListUseCase provide(AudiobookDownloader audiobookDownloader) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindAudiobookListUseCase(audiobookDownloader));
  }
}
