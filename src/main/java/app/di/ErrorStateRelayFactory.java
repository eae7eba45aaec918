package app.di;

import app.state.ValueRelay;
import checks.ProvisionChecks;

public final class ErrorStateRelayFactory implements inject.InstanceFactory {
  /**
   * Takes no input; the relay comes from StateModule.instance.viewModeKey.
   */
  public static ValueRelay.ErrorStateRelay provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.viewModeKey());
  }
}
