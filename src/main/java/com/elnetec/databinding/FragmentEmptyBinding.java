/*
 * Wraps the fragment_empty layout, whose root is itself an EmptyView, in a binding. No child
 * lookups take place: the root is simply cast and stored twice, as getRoot() and as emptyView.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.EmptyView;

import androidx.viewbinding.ViewBinding;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Both arguments are the same EmptyView instance.
   */
  private FragmentEmptyBinding(@NonNull final EmptyView rootView,
      @NonNull final EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @NonNull
  @Override
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // Unlike the other binders, this one has no child IDs to check, so only a null root is
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EmptyView fails here with a ClassCastException.
    EmptyView emptyView = (EmptyView) rootView;

    return new FragmentEmptyBinding((EmptyView) rootView, emptyView);
  }
}
