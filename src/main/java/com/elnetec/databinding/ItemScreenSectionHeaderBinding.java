/*
 * Holds the item_screen_section_header root, a ScreenSectionHeaderLayout kept as both rootView and
 * the public layout field. bind validates the given view with a null check and a cast; the inflate
 * overloads inflate the layout, optionally attach it to the parent, and pass the root to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.header.ScreenSectionHeaderLayout;

public final class ItemScreenSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionHeaderLayout rootView;

  @NonNull
  public final ScreenSectionHeaderLayout layout;

  private ItemScreenSectionHeaderBinding(@NonNull final ScreenSectionHeaderLayout rootView,
      @NonNull final ScreenSectionHeaderLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScreenSectionHeaderLayout; nothing else is
    // looked up.
    ScreenSectionHeaderLayout layout = (ScreenSectionHeaderLayout) rootView;

    return new ItemScreenSectionHeaderBinding((ScreenSectionHeaderLayout) rootView, layout);
  }

  @NonNull
  public static ItemScreenSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_header, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
