/*
 * Declares the single injection entry point that fills a ContainerActivity's dependencies.
 */
package com.elnetec.presentation.screen.container;

public interface ContainerActivityInjector {

  void inject(ContainerActivity containerActivity);
}
