package app.di;

import app.state.StateSource;
import checks.ProvisionChecks;

public final class StateSourceFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs; the Boolean state source comes from StateModule.instance.autoPlayKey.
   */
  public static StateSource<Boolean> provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.autoPlayKey());
  }
}
