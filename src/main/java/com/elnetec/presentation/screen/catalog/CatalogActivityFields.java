package com.elnetec.presentation.screen.catalog;

import com.elnetec.AppFlavor;

/**
 * Setters only assign. A null value is stored without a check and replaces any earlier one.
 */
public final class CatalogActivityFields {

  public static void setHandler(CatalogActivity instance, AppFlavor value) {
    instance.navigationRouter = value;
  }

  public static void setProvider(CatalogActivity instance, dagger.Lazy<CatalogPresenter> value) {
    instance.lazyPresenter = value;
  }
}
