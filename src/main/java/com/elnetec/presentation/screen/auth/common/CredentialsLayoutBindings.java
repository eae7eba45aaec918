/*
 * Stores the Lazy presenter handle on the layout, so the AuthValidationPresenter is built only on
 * its first get.
 */
package com.elnetec.presentation.screen.auth.common;

import dagger.Lazy;

public final class CredentialsLayoutBindings {
  public static void bind(CredentialsLayout arg,
      Lazy<AuthValidationPresenter> lazyPresenter) {
    arg.lazyPresenter = lazyPresenter;
  }
}
