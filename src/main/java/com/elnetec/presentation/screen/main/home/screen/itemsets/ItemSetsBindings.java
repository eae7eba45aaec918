package com.elnetec.presentation.screen.main.home.screen.itemsets;

/**
 * Static setters that store the lazy presenter and picsLoader directly on the layout.
 */
public final class ItemSetsBindings {
   public static void setDependencyProvider(ScreenSectionItemSetsElementLayout layout, jd.a_2<ItemSetsElementPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionItemSetsElementLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
