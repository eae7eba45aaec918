package app.di;

import app.domain.repository.AudiobookPlaybackPresenter;
import app.domain.repository.VolumeFeature;
import checks.ProvisionChecks;

public final class VolumeFeatureFactory implements inject.InstanceFactory {
  /**
   * VolumeFeature is obtained from DomainModule.INSTANCE using the AudiobookPlaybackPresenter.
   */
  public static VolumeFeature provide(AudiobookPlaybackPresenter presenter) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryH(presenter));
  }
}
