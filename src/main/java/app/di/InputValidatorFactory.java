/*
 * Binds AuthInputValidator to the InputValidator type via
 * AppModule.INSTANCE.provideInputValidator.
 */
package app.di;

import app.auth2.AuthInputValidator;
import app.auth2.InputValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InputValidatorFactory implements Factory<InputValidator> {
  /**
   * The AuthInputValidator implementation, resolved on each get.
   */
  private final Provider<AuthInputValidator> authInputValidatorProvider;

  public InputValidatorFactory(Provider<AuthInputValidator> authInputValidatorProvider) {
    this.authInputValidatorProvider = authInputValidatorProvider;
  }

  @Override
  public InputValidator get() {
    return provide(authInputValidatorProvider.get());
  }

  public static InputValidator provide(AuthInputValidator authInputValidator) {
    // Static route for callers with a validator in hand; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInputValidator(authInputValidator));
  }
}
