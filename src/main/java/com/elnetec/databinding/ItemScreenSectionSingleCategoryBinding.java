/*
 * Holds the single category section item, a layout whose root is a
 * ScreenSectionSingleCategoryLayout, for code that inflates or binds it. The short inflate
 * overload passes a null parent and false, and the long one inflates the resource and may attach
 * it. Both end in bind, which null-checks and casts the view and sets root and layout to it.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.singlecategory.ScreenSectionSingleCategoryLayout;

public final class ItemScreenSectionSingleCategoryBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionSingleCategoryLayout root;

  @NonNull
  public final ScreenSectionSingleCategoryLayout layout;

  private ItemScreenSectionSingleCategoryBinding(@NonNull ScreenSectionSingleCategoryLayout root,
      @NonNull ScreenSectionSingleCategoryLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionSingleCategoryLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionSingleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_single_category, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionSingleCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any other root type.
    ScreenSectionSingleCategoryLayout layout = (ScreenSectionSingleCategoryLayout) rootView;

    return new ItemScreenSectionSingleCategoryBinding((ScreenSectionSingleCategoryLayout) rootView,
        layout);
  }
}
