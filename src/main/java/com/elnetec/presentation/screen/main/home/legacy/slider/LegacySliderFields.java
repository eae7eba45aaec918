package com.elnetec.presentation.screen.main.home.legacy.slider;

import app.image.ImageLoader;

/**
 * Setters only assign their field. A null value is stored unchecked and replaces any earlier one.
 */
public final class LegacySliderFields {

  public static void setProvider(SliderSectionLayout instance, dagger.Lazy<SliderPresenter> value) {
    instance.lazyPresenter = value;
  }

  public static void setListener(SliderSectionLayout instance, ImageLoader value) {
    instance.picsLoader = value;
  }
}
