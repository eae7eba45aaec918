/*
 * Static setter that writes a lazily resolved ContainerPresenter straight into a
 * ContainerActivity's field.
 */
package com.elnetec.presentation.screen.container;

public final class ContainerActivityFields {

  public static void setLazyPresenter(ContainerActivity instance, dagger.Lazy<ContainerPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
