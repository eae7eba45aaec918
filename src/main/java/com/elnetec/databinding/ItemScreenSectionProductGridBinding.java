/*
 * Supplies the product grid section item as a binding over a single ScreenSectionProductGridLayout
 * root. The inflate path and the bind path meet in bind, which validates and casts the view, so
 * every instance has root and layout pointing to the one view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.productgrid.ScreenSectionProductGridLayout;

public final class ItemScreenSectionProductGridBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionProductGridLayout root;

  @NonNull
  public final ScreenSectionProductGridLayout layout;

  private ItemScreenSectionProductGridBinding(@NonNull ScreenSectionProductGridLayout root,
      @NonNull ScreenSectionProductGridLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionProductGridLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned value the inflated view; attachment,
    // when asked for, is done by addView just after.
    View root = inflater.inflate(R.layout.item_screen_section_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionProductGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails here with ClassCastException.
    ScreenSectionProductGridLayout layout = (ScreenSectionProductGridLayout) rootView;

    return new ItemScreenSectionProductGridBinding((ScreenSectionProductGridLayout) rootView,
        layout);
  }
}
