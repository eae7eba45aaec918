package app.di;

import app.dialogs.HostPresenter;
import app.dialogs.WeakHostPresenter;
import checks.ProvisionChecks;

public final class HostPresenterFactory implements inject.InstanceFactory {
  /**
   * HostPresenter is built by AppModule.INSTANCE from the given WeakHostPresenter.
   */
  public static HostPresenter provide(WeakHostPresenter presenter) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindHostPresenter(presenter));
  }
}
