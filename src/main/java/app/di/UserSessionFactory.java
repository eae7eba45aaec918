package app.di;

import app.auth2.UserSession;
import app.session.UserSessionImpl;
import checks.ProvisionChecks;

public final class UserSessionFactory implements inject.InstanceFactory {
  /**
   * UserSession is obtained from AppModule.INSTANCE using the concrete UserSessionImpl.
   */
  public static UserSession provide(UserSessionImpl userSession) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindUserSession(userSession));
  }
}
