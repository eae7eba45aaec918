package app.di;

import app.state.ValueRelay;
import checks.ProvisionChecks;

public final class StringRelayFFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs; the StringRelayF comes from StateModule.instance.ratingKey.
   */
  public static ValueRelay.StringRelayF provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.ratingKey());
  }
}
