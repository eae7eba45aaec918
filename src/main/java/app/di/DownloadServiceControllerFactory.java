/*
 * Supplies DownloadServiceController by passing an ExoDownloadServiceController to the injected
 * PlayerModule's provideDownloadServiceController.
 */
package app.di;

import app.media.DownloadServiceController;
import app.media.ExoDownloadServiceController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadServiceControllerFactory implements Factory<DownloadServiceController> {
  /**
   * The PlayerModule is itself a dependency, so provide receives the module rather than using a
   * static instance.
   */
  private final Provider<PlayerModule> moduleProvider;
  private final Provider<ExoDownloadServiceController> controllerProvider;

  public DownloadServiceControllerFactory(Provider<PlayerModule> moduleProvider,
      Provider<ExoDownloadServiceController> controllerProvider) {
    this.moduleProvider = moduleProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DownloadServiceController get() {
    // The module is resolved before the controller on every get.
    return provide(moduleProvider.get(), controllerProvider.get());
  }

  public static DownloadServiceController provide(PlayerModule module,
      ExoDownloadServiceController controller) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadServiceController(controller));
  }
}
