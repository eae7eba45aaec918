/*
 * Binds a WeakHostPresenter to the HostPresenter type via AppModule.INSTANCE.provideHostPresenter.
 */
package app.di;

import app.dialogs.HostPresenter;
import app.dialogs.WeakHostPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostPresenterFactory implements Factory<HostPresenter> {
  /**
   * The WeakHostPresenter input, resolved on each get.
   */
  private final Provider<WeakHostPresenter> presenterProvider;

  public HostPresenterFactory(Provider<WeakHostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HostPresenter get() {
    return provide(presenterProvider.get());
  }

  public static HostPresenter provide(WeakHostPresenter presenter) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHostPresenter(presenter));
  }
}
