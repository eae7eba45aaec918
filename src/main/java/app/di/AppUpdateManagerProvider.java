package app.di;

import android.content.Context;
import checks.ProvisionChecks;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateManagerProvider implements inject.InstanceFactory {
  /**
   * AppUpdateManager is created by AppModule.INSTANCE from the given Android Context.
   */
  public static AppUpdateManager provide(Context context) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.provideAppUpdateManager(context));
  }
}
