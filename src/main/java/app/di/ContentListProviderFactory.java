package app.di;

import app.usecase.ContentListProvider;
import app.usecase.LoginHandler;
import checks.ProvisionChecks;

public final class ContentListProviderFactory implements inject.InstanceFactory {
  /**
   * ContentListProvider comes from UseCaseModule.INSTANCE and is built from the given
   * LoginHandler.
   */
  public static ContentListProvider provide(LoginHandler instance) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindContentListProvider(instance));
  }
}
