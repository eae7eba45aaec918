/*
 * Supplies an OptionalStateSource of Float from StateModule.instance.playbackSpeedKey, with no
 * dependencies.
 */
package app.di;

import app.state.OptionalStateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionalStateSourceFactory implements Factory<OptionalStateSource<Float>> {
  public OptionalStateSourceFactory() {
  }

  @Override
  public OptionalStateSource<Float> get() {
    return provide();
  }

  public static OptionalStateSource<Float> provide() {
    // Typed OptionalStateSource<Float>, so only injection points asking for that exact
    // parameterisation receive it; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.playbackSpeedKey());
  }
}
