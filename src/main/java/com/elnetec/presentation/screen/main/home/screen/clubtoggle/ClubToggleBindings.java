/*
 * Writes the lazily built presenter supplier into ClubToggleLayout's package-visible field.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle;

public final class ClubToggleBindings {
   public static void setLazyPresenter(ClubToggleLayout layout, dagger.Lazy<ClubTogglePresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }
}
