package com.elnetec.presentation.screen.auth.common;

import jd.a_2;

public final class CredentialsLayoutBindings {
  /**
   * Stores the lazy presenter handle in the layout's field as given.
   */
  public static void bind(CredentialsLayout arg,
      a_2<AuthValidationPresenter> lazyPresenter) {
    arg.lazyPresenter = lazyPresenter;
  }
}
