package app.di;

import app.state.ValueRelay;
import checks.ProvisionChecks;

public final class UnitRelayFactory implements inject.InstanceFactory {
  /**
   * Takes no inputs; the UnitRelay comes from StateModule.instance.downloadQualityKey.
   */
  public static ValueRelay.UnitRelay provide() {
    return ProvisionChecks.checkProvided(StateModule.instance.downloadQualityKey());
  }
}
