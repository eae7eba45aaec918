/*
 * Component method that fills the injected fields of a CredentialsLayout.
 */
package com.elnetec.presentation.screen.auth.common;

public interface CredentialsLayoutInjector {
  void inject(CredentialsLayout credentialsLayout);
}
