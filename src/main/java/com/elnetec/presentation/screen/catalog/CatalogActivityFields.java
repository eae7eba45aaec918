/*
 * Static setters that write an AppFlavor and a lazily resolved CatalogPresenter straight into a
 * CatalogActivity's fields, storing whatever value is passed.
 */
package com.elnetec.presentation.screen.catalog;

import com.elnetec.AppFlavor;

public final class CatalogActivityFields {

  public static void setNavigationRouter(CatalogActivity instance, AppFlavor navigationRouter) {
    instance.navigationRouter = navigationRouter;
  }

  public static void setLazyPresenter(CatalogActivity instance, dagger.Lazy<CatalogPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
