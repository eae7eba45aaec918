/*
 * Static setters that write an AccessibilityManager, an AppFlavor, a lazily resolved
 * HomeSectionPresenter and an ImageLoader straight into a HomeSectionListView's fields.
 */
package com.elnetec.presentation.screen.main.home.legacy.list;

import android.view.accessibility.AccessibilityManager;

import com.elnetec.AppFlavor;

import app.image.ImageLoader;

public final class LegacyListFields {

  public static void setAccessibilityManager(HomeSectionListView instance,
      AccessibilityManager value) {
    // Each setter stores its argument as given, null included, and returns nothing.
    instance.accessibilityManager = value;
  }

  public static void setAppFlavor(HomeSectionListView instance, AppFlavor appFlavor) {
    instance.appFlavor = appFlavor;
  }

  public static void setLazyPresenter(HomeSectionListView instance, dagger.Lazy<HomeSectionPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void setPicsLoader(HomeSectionListView instance, ImageLoader picsLoader) {
    instance.picsLoader = picsLoader;
  }
}
