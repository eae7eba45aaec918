/*
 * Declares the single method that injects a SliderSectionLayout's dependencies.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider;

public interface LegacySliderInjector {

  void inject(SliderSectionLayout sliderSectionLayout);
}
