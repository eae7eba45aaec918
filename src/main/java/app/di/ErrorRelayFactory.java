/*
 * Supplies a ValueRelay.ErrorRelay from StateModule.instance.sleepTimerKey, which takes no
 * arguments.
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorRelayFactory implements Factory<ValueRelay.ErrorRelay> {
  public ErrorRelayFactory() {
  }

  @Override
  public ValueRelay.ErrorRelay get() {
    return provide();
  }

  public static ValueRelay.ErrorRelay provide() {
    // The module method used is sleepTimerKey; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StateModule.instance.sleepTimerKey());
  }
}
