/*
 * Supplies a ValueRelay.UnitRelay from StateModule.instance.downloadQualityKey, which takes no
 * arguments.
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitRelayFactory implements Factory<ValueRelay.UnitRelay> {
  public UnitRelayFactory() {
  }

  @Override
  public ValueRelay.UnitRelay get() {
    return provide();
  }

  public static ValueRelay.UnitRelay provide() {
    // Called anew on each get; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.downloadQualityKey());
  }
}
