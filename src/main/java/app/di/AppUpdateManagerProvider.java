/*
 * Supplies the Play Core AppUpdateManager by passing a resolved Context to
 * AppModule.INSTANCE.provideAppUpdateManager.
 */
package app.di;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUpdateManagerProvider implements Factory<AppUpdateManager> {
  /**
   * Resolved on each get, so the Context used is whichever one the graph binds at that moment.
   */
  private final Provider<Context> contextProvider;

  public AppUpdateManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provide(contextProvider.get());
  }

  public static AppUpdateManager provide(Context context) {
    // Throws NullPointerException if provideAppUpdateManager returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateManager(context));
  }
}
