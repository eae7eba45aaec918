package app.di;

import app.notification.base.CompletableScheduler;
import app.notification.base.RxCompletableScheduler;
import checks.ProvisionChecks;

public final class CompletableSchedulerFactory implements inject.InstanceFactory {
  /**
   * CompletableScheduler is built by AppModule.INSTANCE from the given RxCompletableScheduler.
   */
  public static CompletableScheduler provide(RxCompletableScheduler instance) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindCompletableScheduler(instance));
  }
}
