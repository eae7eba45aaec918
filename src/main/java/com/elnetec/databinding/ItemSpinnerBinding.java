/*
 * Wraps a spinner item layout whose root is a plain TextView, exposing it through getRoot and the
 * public layout field, which refer to the same view. Both inflate overloads end in bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView layout;

  private ItemSpinnerBinding(@NonNull TextView root, @NonNull TextView layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is not attached here.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole item is one TextView, so no child lookups are made; a root of another type throws
    // ClassCastException.
    TextView layout = (TextView) rootView;

    return new ItemSpinnerBinding((TextView) rootView, layout);
  }
}
