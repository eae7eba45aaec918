/*
 * Wraps the fragment_blank layout, whose only exposed view is its root FrameLayout, offered both
 * through getRoot() and as container.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentBlankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups that could fail first; casting null
    // succeeds in Java, so without it a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Same instance as rootView; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new FragmentBlankBinding((FrameLayout) rootView, container);
  }
}
