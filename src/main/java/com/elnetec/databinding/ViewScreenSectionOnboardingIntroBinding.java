/*
 * Binds the onboarding intro layout: a LinearLayout root holding a
 * ScreenSectionBannerCarouselLayout carousel and a text view. inflate passes the new tree to bind,
 * which looks up bannerCarousel, then text, and builds the binding only when both exist. No
 * rootContainer field is exposed, so the root is reachable only through getRoot.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.bannercarousel.ScreenSectionBannerCarouselLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewScreenSectionOnboardingIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScreenSectionBannerCarouselLayout bannerCarousel;

  @NonNull
  public final TextView text;

  private ViewScreenSectionOnboardingIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ScreenSectionBannerCarouselLayout bannerCarousel, @NonNull TextView text) {
    this.rootView = rootView;
    this.bannerCarousel = bannerCarousel;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root rather than the parent because attachToRoot is false. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_screen_section_onboarding_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionOnboardingIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // When the carousel is missing, the text lookup never runs and the message names
    // bannerCarousel.
    missingId: {
      id = R.id.bannerCarousel;
      ScreenSectionBannerCarouselLayout bannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bannerCarousel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
      return new ViewScreenSectionOnboardingIntroBinding((LinearLayout) rootView, bannerCarousel,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
