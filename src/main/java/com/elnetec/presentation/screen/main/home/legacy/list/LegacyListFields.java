package com.elnetec.presentation.screen.main.home.legacy.list;

import android.view.accessibility.AccessibilityManager;

import com.elnetec.AppFlavor;

import app.image.ImageLoader;

/**
 * Each setter only assigns its field on HomeSectionListView. Nothing is validated, so a null value
 * is stored as is and replaces any earlier value.
 */
public final class LegacyListFields {

  public static void setAccessibilityManager(HomeSectionListView instance,
      AccessibilityManager value) {
    instance.accessibilityManager = value;
  }

  public static void setHandler(HomeSectionListView instance, AppFlavor value) {
    instance.appFlavor = value;
  }

  public static void setProvider(HomeSectionListView instance, dagger.Lazy<HomeSectionPresenter> value) {
    instance.lazyPresenter = value;
  }

  public static void setListener(HomeSectionListView instance, ImageLoader value) {
    instance.picsLoader = value;
  }
}
