/*
 * Binds VersionComparatorImpl to the VersionComparator type through
 * AppModule.INSTANCE.provideVersionComparator.
 */
package app.di;

import app.platform.VersionComparator;
import app.platform.VersionComparatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VersionComparatorFactory implements Factory<VersionComparator> {
  /**
   * The implementation input, resolved per get.
   */
  private final Provider<VersionComparatorImpl> versionComparatorImplProvider;

  public VersionComparatorFactory(Provider<VersionComparatorImpl> versionComparatorImplProvider) {
    this.versionComparatorImplProvider = versionComparatorImplProvider;
  }

  @Override
  public VersionComparator get() {
    return provide(versionComparatorImplProvider.get());
  }

  public static VersionComparator provide(VersionComparatorImpl versionComparatorImpl) {
    // Static so an existing comparator can be bound directly; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVersionComparator(versionComparatorImpl));
  }
}
