package app.di;

import app.state.ValueRelay;
import checks.ProvisionChecks;

public final class ErrorRelayFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs; the ErrorRelay comes from StateModule.instance.sleepTimerKey.
   */
  public static ValueRelay.ErrorRelay provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.sleepTimerKey());
  }
}
