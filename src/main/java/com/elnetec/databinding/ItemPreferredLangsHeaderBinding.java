/*
 * Binds the item_preferred_langs_header layout, whose root is itself a PreferredLangsHeaderLayout,
 * so no child lookups are made and rootView and layout refer to the same object. Both inflate
 * overloads inflate the layout and pass its root to bind, which checks for null and casts.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderLayout;

public final class ItemPreferredLangsHeaderBinding implements ViewBinding {
  @NonNull
  private final PreferredLangsHeaderLayout rootView;

  @NonNull
  public final PreferredLangsHeaderLayout layout;

  private ItemPreferredLangsHeaderBinding(@NonNull final PreferredLangsHeaderLayout rootView,
      @NonNull final PreferredLangsHeaderLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public PreferredLangsHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredLangsHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; layout is the root cast to its
    // concrete type, not a separate child.
    PreferredLangsHeaderLayout layout = (PreferredLangsHeaderLayout) rootView;

    return new ItemPreferredLangsHeaderBinding((PreferredLangsHeaderLayout) rootView, layout);
  }

  @NonNull
  public static ItemPreferredLangsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredLangsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preferred_langs_header, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added by a direct
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
