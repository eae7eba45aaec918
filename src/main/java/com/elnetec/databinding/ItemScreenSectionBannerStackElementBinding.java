/*
 * Holds the item_screen_section_banner_stack_element root, a ScreenSectionBannerStackElementLayout
 * kept both as the private root and as the public layout field. bind takes an existing view,
 * rejects null and casts it; the inflate overloads inflate the layout first, add it to the parent
 * when requested, and then call bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.bannerstack.ScreenSectionBannerStackElementLayout;

public final class ItemScreenSectionBannerStackElementBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionBannerStackElementLayout rootView;

  @NonNull
  public final ScreenSectionBannerStackElementLayout layout;

  private ItemScreenSectionBannerStackElementBinding(
      @NonNull final ScreenSectionBannerStackElementLayout rootView,
      @NonNull final ScreenSectionBannerStackElementLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionBannerStackElementLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSectionBannerStackElementBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, which would leave null in fields marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class throws ClassCastException; layout and the root are the same
    // instance.
    ScreenSectionBannerStackElementLayout layout = (ScreenSectionBannerStackElementLayout) rootView;

    return new ItemScreenSectionBannerStackElementBinding((ScreenSectionBannerStackElementLayout) rootView, layout);
  }

  @NonNull
  public static ItemScreenSectionBannerStackElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionBannerStackElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_banner_stack_element, parent, false);
    // The view is added only after inflating with attachToRoot false, so the item root, not the
    // parent, is what gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
