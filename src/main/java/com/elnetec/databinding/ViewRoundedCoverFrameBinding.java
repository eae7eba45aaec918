/*
 * Turns the rounded cover frame layout into a reference to its single cover ImageView, held under
 * a SquareFrameLayout root. inflate builds the views from R.layout.view_rounded_cover_frame and
 * passes the root to bind. bind finds coverImage and casts the root to build the instance. A view
 * of another type passed as root fails at that cast.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_rounded_cover_frame. bind returns every field non-null or throws.
 */
public final class ViewRoundedCoverFrameBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  private ViewRoundedCoverFrameBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedCoverFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundedCoverFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rounded_cover_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedCoverFrameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, every missing-view failure from this method names coverImage.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // rootView must be a SquareFrameLayout. Binding a plain FrameLayout or any other type throws
      // ClassCastException here.
      return new ViewRoundedCoverFrameBinding((SquareFrameLayout) rootView, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
