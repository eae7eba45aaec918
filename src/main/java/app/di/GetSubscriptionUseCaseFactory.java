/*
 * Supplies GetSubscriptionUseCase by passing an AudiobookDownloadInfoSource to
 * UseCaseModule.INSTANCE.bindGetSubscriptionUseCase.
 */
package app.di;

import app.usecase.AudiobookDownloadInfoSource;
import app.usecase.GetSubscriptionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetSubscriptionUseCaseFactory implements Factory<GetSubscriptionUseCase> {
  /**
   * The AudiobookDownloadInfoSource input, resolved once per get.
   */
  private final Provider<AudiobookDownloadInfoSource> audiobookDownloadInfoSourceProvider;

  public GetSubscriptionUseCaseFactory(Provider<AudiobookDownloadInfoSource> audiobookDownloadInfoSourceProvider) {
    this.audiobookDownloadInfoSourceProvider = audiobookDownloadInfoSourceProvider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    return provide(audiobookDownloadInfoSourceProvider.get());
  }

  public static GetSubscriptionUseCase provide(
      AudiobookDownloadInfoSource audiobookDownloadInfoSource) {
    // Whatever the module builds from the source is returned; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindGetSubscriptionUseCase(audiobookDownloadInfoSource));
  }
}
