/*
 * Supplies the Clearable binding from a DualCacheClearer through
 * AppModule.INSTANCE.provideClearable.
 */
package app.di;

import app.cache2.Clearable;
import app.cache2.DualCacheClearer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClearableFactory implements Factory<Clearable> {
  /**
   * Resolved on every get; no instance is remembered here.
   */
  private final Provider<DualCacheClearer> clearerProvider;

  public ClearableFactory(Provider<DualCacheClearer> clearerProvider) {
    this.clearerProvider = clearerProvider;
  }

  @Override
  public Clearable get() {
    return provide(clearerProvider.get());
  }

  public static Clearable provide(DualCacheClearer clearer) {
    // A null from provideClearable raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClearable(clearer));
  }
}
