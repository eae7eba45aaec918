/*
 * Declares the single injection entry point that fills a CatalogActivity's dependencies.
 */
package com.elnetec.presentation.screen.catalog;

public interface CatalogActivityInjector {

  void inject(CatalogActivity catalogActivity);
}
