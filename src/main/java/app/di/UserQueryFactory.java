package app.di;

import app.usecase.GetUserInteractor;
import app.usecase.UserQuery;
import checks.ProvisionChecks;

public final class UserQueryFactory implements inject.InstanceFactory {
  /**
   * UserQuery is produced by UseCaseModule.INSTANCE from the GetUserInteractor.
   */
  public static UserQuery provide(GetUserInteractor getUserInteractor) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindUserQuery(getUserInteractor));
  }
}
