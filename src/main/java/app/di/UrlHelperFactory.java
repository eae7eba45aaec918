package app.di;

import checks.ProvisionChecks;
import eldalor.UrlHelper;
import eldalor.UrlHelperImpl;

public final class UrlHelperFactory implements inject.InstanceFactory {
  /**
   * UrlHelper is obtained from AppModule.INSTANCE using the concrete UrlHelperImpl.
   */
  public static UrlHelper provide(UrlHelperImpl urlHelperImpl) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindUrlHelper(urlHelperImpl));
  }
}
