package app.di;

import app.auth2.AuthInputValidator;
import app.auth2.InputValidator;
import checks.ProvisionChecks;

public final class InputValidatorFactory implements inject.InstanceFactory {
  /**
   * InputValidator is obtained from AppModule.INSTANCE using the AuthInputValidator.
   */
  public static InputValidator provide(AuthInputValidator authInputValidator) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindInputValidator(authInputValidator));
  }
}
