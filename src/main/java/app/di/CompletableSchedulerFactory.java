/*
 * Binds an RxCompletableScheduler as the CompletableScheduler type via
 * AppModule.INSTANCE.provideCompletableScheduler.
 */
package app.di;

import app.notification.base.CompletableScheduler;
import app.notification.base.RxCompletableScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompletableSchedulerFactory implements Factory<CompletableScheduler> {
  /**
   * Yields the concrete RxCompletableScheduler handed to the module.
   */
  private final Provider<RxCompletableScheduler> instanceProvider;

  public CompletableSchedulerFactory(Provider<RxCompletableScheduler> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public CompletableScheduler get() {
    return provide(instanceProvider.get());
  }

  public static CompletableScheduler provide(RxCompletableScheduler instance) {
    // Static so it can be called with an existing scheduler; throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCompletableScheduler(instance));
  }
}
