package app.di;

import app.usecase.LangsRepository;
import app.usecase.MediaDownloadInfoRepository;
import checks.ProvisionChecks;

public final class LangsRepositoryFactory implements inject.InstanceFactory {
  /**
   * LangsRepository is built by UseCaseModule.INSTANCE from the supplied
   * MediaDownloadInfoRepository.
   */
  public static LangsRepository provide(MediaDownloadInfoRepository mediaDownloadInfoRepository) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindLangsRepository(mediaDownloadInfoRepository));
  }
}
