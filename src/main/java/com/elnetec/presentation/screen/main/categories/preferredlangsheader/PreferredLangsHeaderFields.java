/*
 * Static setter that writes a lazily resolved PreferredLangsHeaderPresenter straight into a
 * PreferredLangsHeaderLayout's field.
 */
package com.elnetec.presentation.screen.main.categories.preferredlangsheader;

public final class PreferredLangsHeaderFields {

  public static void setLazyPresenter(PreferredLangsHeaderLayout instance,
      dagger.Lazy<PreferredLangsHeaderPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
