/*
 * Binds item_reviews_header, whose LinearLayout root holds a divider view and a userReviewsLabel
 * text view. bind resolves divider first and userReviewsLabel second, stopping at the first absent
 * one with a NullPointerException that names it; both inflate overloads build the layout and
 * delegate to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemReviewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView userReviewsLabel;

  private ItemReviewsHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final View divider, @NonNull final TextView userReviewsLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.userReviewsLabel = userReviewsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so after a break id is the view that was not
    // found; with both children absent the message names divider, since it is tried first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.userReviewsLabel;
      TextView userReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (userReviewsLabel == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemReviewsHeaderBinding((LinearLayout) rootView, divider, userReviewsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reviews_header, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
