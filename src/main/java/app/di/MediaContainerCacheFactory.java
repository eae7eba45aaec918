package app.di;

import app.usecase.MediaContainerCache;
import app.usecase.MediaContainerRepository;
import checks.ProvisionChecks;

public final class MediaContainerCacheFactory implements inject.InstanceFactory {
  /**
   * MediaContainerCache is obtained from UseCaseModule.INSTANCE using the given
   * MediaContainerRepository.
   */
  public static MediaContainerCache provide(MediaContainerRepository mediaContainerRepository) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindMediaContainerCache(mediaContainerRepository));
  }
}
