/*
 * Static setters that write a lazily built presenter and an image loader into
 * ScreenSectionItemSetsElementLayout fields, which must be visible from this package.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets;

public final class ItemSetsBindings {
   public static void setLazyPresenter(ScreenSectionItemSetsElementLayout layout, dagger.Lazy<ScreenSectionItemSetsPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionItemSetsElementLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
