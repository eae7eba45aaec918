/*
 * Provides VolumeFeature from an AudiobookPlaybackPresenter through
 * DomainModule.INSTANCE.bindRepositoryH.
 */
package app.di;

import app.domain.repository.AudiobookPlaybackPresenter;
import app.domain.repository.VolumeFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VolumeFeatureFactory implements Factory<VolumeFeature> {
  /**
   * The presenter input, resolved on each get.
   */
  private final Provider<AudiobookPlaybackPresenter> presenterProvider;

  public VolumeFeatureFactory(Provider<AudiobookPlaybackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VolumeFeature get() {
    return provide(presenterProvider.get());
  }

  public static VolumeFeature provide(AudiobookPlaybackPresenter presenter) {
    // Forwards to bindRepositoryH; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryH(presenter));
  }
}
