/*
 * Supplies LangsRepository by handing a MediaDownloadInfoRepository to
 * UseCaseModule.INSTANCE.bindLangsRepository.
 */
package app.di;

import app.usecase.LangsRepository;
import app.usecase.MediaDownloadInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LangsRepositoryFactory implements Factory<LangsRepository> {
  /**
   * The MediaDownloadInfoRepository input, resolved once per call.
   */
  private final Provider<MediaDownloadInfoRepository> mediaDownloadInfoRepositoryProvider;

  public LangsRepositoryFactory(Provider<MediaDownloadInfoRepository> mediaDownloadInfoRepositoryProvider) {
    this.mediaDownloadInfoRepositoryProvider = mediaDownloadInfoRepositoryProvider;
  }

  @Override
  public LangsRepository get() {
    return provide(mediaDownloadInfoRepositoryProvider.get());
  }

  public static LangsRepository provide(MediaDownloadInfoRepository mediaDownloadInfoRepository) {
    // Static so an existing repository can be bound directly; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindLangsRepository(mediaDownloadInfoRepository));
  }
}
