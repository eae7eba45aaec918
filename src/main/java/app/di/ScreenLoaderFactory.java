/*
 * Provides ScreenLoader from a ScreenLoader2 via UseCaseModule.INSTANCE.bindScreenLoader.
 */
package app.di;

import app.usecase.ScreenLoader;
import app.usecase.ScreenLoader2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenLoaderFactory implements Factory<ScreenLoader> {
  /**
   * Yields ScreenLoader2, the input type; the output is ScreenLoader.
   */
  private final Provider<ScreenLoader2> screenLoader2Provider;

  public ScreenLoaderFactory(Provider<ScreenLoader2> screenLoader2Provider) {
    this.screenLoader2Provider = screenLoader2Provider;
  }

  @Override
  public ScreenLoader get() {
    return provide(screenLoader2Provider.get());
  }

  public static ScreenLoader provide(ScreenLoader2 screenLoader2) {
    // A null from bindScreenLoader throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindScreenLoader(screenLoader2));
  }
}
