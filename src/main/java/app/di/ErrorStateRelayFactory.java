/*
 * Supplies a ValueRelay.ErrorStateRelay from StateModule.instance.viewModeKey, with no inputs.
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorStateRelayFactory implements Factory<ValueRelay.ErrorStateRelay> {
  public ErrorStateRelayFactory() {
  }

  @Override
  public ValueRelay.ErrorStateRelay get() {
    return provide();
  }

  public static ValueRelay.ErrorStateRelay provide() {
    // Called anew on each get; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.viewModeKey());
  }
}
