/*
 * Holds the root of the item sets element layout, a ScreenSectionItemSetsElementLayout, for code
 * that inflates or binds it. The one-argument inflate delegates to the three-argument one with no
 * parent. That one inflates the resource and hands the view to bind, where the null check and cast
 * happen, and the resulting root and layout fields are the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.itemsets.ScreenSectionItemSetsElementLayout;

public final class ItemScreenSectionItemSetsElementBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionItemSetsElementLayout root;

  @NonNull
  public final ScreenSectionItemSetsElementLayout layout;

  private ItemScreenSectionItemSetsElementBinding(
      @NonNull ScreenSectionItemSetsElementLayout root,
      @NonNull ScreenSectionItemSetsElementLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionItemSetsElementLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionItemSetsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionItemSetsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater size the view from
    // parent's layout params while still returning the item view itself.
    View root = inflater.inflate(R.layout.item_screen_section_item_sets_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionItemSetsElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScreenSectionItemSetsElementLayout layout = (ScreenSectionItemSetsElementLayout) rootView;

    return new ItemScreenSectionItemSetsElementBinding(
        (ScreenSectionItemSetsElementLayout) rootView, layout);
  }
}
