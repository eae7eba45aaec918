package app.di;

import app.state.OptionalStateSource;
import checks.ProvisionChecks;

public final class OptionalStateSourceFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs; the Float state source comes from StateModule.instance.playbackSpeedKey.
   */
  public static OptionalStateSource<Float> provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.playbackSpeedKey());
  }
}
