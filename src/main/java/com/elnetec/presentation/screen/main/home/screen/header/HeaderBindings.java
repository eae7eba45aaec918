package com.elnetec.presentation.screen.main.home.screen.header;

/**
 * Static setters that store injected values directly on the header layout.
 */
public final class HeaderBindings {
   public static void setDependencyProvider(ScreenSectionHeaderLayout layout, jd.a_2<HeaderPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionHeaderLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
