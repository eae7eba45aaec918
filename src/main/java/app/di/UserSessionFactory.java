/*
 * Binds UserSessionImpl to the UserSession type via AppModule.INSTANCE.bindUserSession.
 */
package app.di;

import app.auth2.UserSession;
import app.session.UserSessionImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionFactory implements Factory<UserSession> {
  /**
   * Yields the UserSessionImpl implementation on each get.
   */
  private final Provider<UserSessionImpl> userSessionProvider;

  public UserSessionFactory(Provider<UserSessionImpl> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserSession get() {
    return provide(userSessionProvider.get());
  }

  public static UserSession provide(UserSessionImpl userSession) {
    // A null from bindUserSession throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindUserSession(userSession));
  }
}
