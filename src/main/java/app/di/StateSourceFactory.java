/*
 * Supplies a StateSource of Boolean from StateModule.instance.autoPlayKey, which needs no inputs.
 */
package app.di;

import app.state.StateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateSourceFactory implements Factory<StateSource<Boolean>> {
  public StateSourceFactory() {
  }

  @Override
  public StateSource<Boolean> get() {
    return provide();
  }

  public static StateSource<Boolean> provide() {
    // Called on every get; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.autoPlayKey());
  }
}
