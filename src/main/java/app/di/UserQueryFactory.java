/*
 * Provides UserQuery from a GetUserInteractor through UseCaseModule.INSTANCE.bindUserQuery.
 */
package app.di;

import app.usecase.GetUserInteractor;
import app.usecase.UserQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserQueryFactory implements Factory<UserQuery> {
  /**
   * The GetUserInteractor input, resolved on each get.
   */
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  public UserQueryFactory(Provider<GetUserInteractor> getUserInteractorProvider) {
    this.getUserInteractorProvider = getUserInteractorProvider;
  }

  @Override
  public UserQuery get() {
    return provide(getUserInteractorProvider.get());
  }

  public static UserQuery provide(GetUserInteractor getUserInteractor) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindUserQuery(getUserInteractor));
  }
}
