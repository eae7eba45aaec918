/*
 * Holds the item_register_header root, a RegisterHeaderLayout kept both as rootView for getRoot
 * and as the public layout field. Callers either inflate, which builds the view and calls bind, or
 * call bind on a view they already have, which must be non-null and of that class.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderLayout;

public final class ItemRegisterHeaderBinding implements ViewBinding {
  @NonNull
  private final RegisterHeaderLayout rootView;

  @NonNull
  public final RegisterHeaderLayout layout;

  private ItemRegisterHeaderBinding(@NonNull final RegisterHeaderLayout rootView,
      @NonNull final RegisterHeaderLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RegisterHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and end up in fields marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RegisterHeaderLayout layout = (RegisterHeaderLayout) rootView;

    return new ItemRegisterHeaderBinding((RegisterHeaderLayout) rootView, layout);
  }

  @NonNull
  public static ItemRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_register_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
