/*
 * Binds item_home_section_slider, a layout of one SliderSectionLayout that is both the root and
 * the sliderSection field. inflate creates it and bind casts it without any id lookups.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.legacy.slider.SliderSectionLayout;

public final class ItemHomeSectionSliderBinding implements ViewBinding {
  @NonNull
  private final SliderSectionLayout rootView;

  @NonNull
  public final SliderSectionLayout sliderSection;

  /**
   * Both parameters are the same object when called from bind.
   */
  private ItemHomeSectionSliderBinding(@NonNull SliderSectionLayout rootView,
      @NonNull SliderSectionLayout sliderSection) {
    this.rootView = rootView;
    this.sliderSection = sliderSection;
  }

  @Override
  @NonNull
  public SliderSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; it is dereferenced when attachToParent is true, so it must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_home_section_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionSliderBinding bind(@NonNull View rootView) {
    // Needed because a null cast below would pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class throws ClassCastException here.
    SliderSectionLayout sliderSection = (SliderSectionLayout) rootView;

    return new ItemHomeSectionSliderBinding((SliderSectionLayout) rootView, sliderSection);
  }
}
