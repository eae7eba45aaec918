/*
 * Supplies a ValueRelay.StringRelayF from StateModule.instance.ratingKey, with no dependencies.
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringRelayFFactory implements Factory<ValueRelay.StringRelayF> {
  public StringRelayFFactory() {
  }

  @Override
  public ValueRelay.StringRelayF get() {
    return provide();
  }

  public static ValueRelay.StringRelayF provide() {
    // The module is queried on each get; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.ratingKey());
  }
}
