/*
 * Wraps item_screen_section_banner_carousel, whose root is a ScreenSectionBannerCarouselLayout;
 * that one view is returned by getRoot and exposed as layout. bind validates the root with only a
 * null check and a cast, and the inflate overloads inflate the layout, optionally attach it, and
 * call bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.bannercarousel.ScreenSectionBannerCarouselLayout;

public final class ItemScreenSectionBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionBannerCarouselLayout rootView;

  @NonNull
  public final ScreenSectionBannerCarouselLayout layout;

  private ItemScreenSectionBannerCarouselBinding(
      @NonNull final ScreenSectionBannerCarouselLayout rootView,
      @NonNull final ScreenSectionBannerCarouselLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionBannerCarouselLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Guards the non-null fields, since a cast of null would not fail on its own.
      throw new NullPointerException("rootView");
    }

    // Any other root class throws ClassCastException; no children are looked up.
    ScreenSectionBannerCarouselLayout layout = (ScreenSectionBannerCarouselLayout) rootView;

    return new ItemScreenSectionBannerCarouselBinding((ScreenSectionBannerCarouselLayout) rootView,
        layout);
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; attachment, if asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.item_screen_section_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
