/*
 * Binds the search box section item, whose root view is a SearchBoxLayout. Inflation and binding
 * both go through bind, and the binding exposes that root through getRoot and the public layout
 * field, which are the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxLayout;

public final class ItemScreenSectionSearchBoxBinding implements ViewBinding {
  @NonNull
  private final SearchBoxLayout root;

  @NonNull
  public final SearchBoxLayout layout;

  private ItemScreenSectionSearchBoxBinding(@NonNull SearchBoxLayout root,
      @NonNull SearchBoxLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public SearchBoxLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_search_box, parent, false);
    // Attaching after inflation rather than inside inflate means the method always has the item
    // view to bind, not the parent; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionSearchBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchBoxLayout layout = (SearchBoxLayout) rootView;

    // No lookups by id are needed because the binding holds only the root.
    return new ItemScreenSectionSearchBoxBinding((SearchBoxLayout) rootView, layout);
  }
}
