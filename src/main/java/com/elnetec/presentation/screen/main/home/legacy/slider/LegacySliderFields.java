/*
 * Static setters that write a lazily resolved SliderPresenter and an ImageLoader straight into a
 * SliderSectionLayout's fields.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider;

import app.image.ImageLoader;

public final class LegacySliderFields {

  public static void setLazyPresenter(SliderSectionLayout instance, dagger.Lazy<SliderPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void setPicsLoader(SliderSectionLayout instance, ImageLoader picsLoader) {
    instance.picsLoader = picsLoader;
  }
}
