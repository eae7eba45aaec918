/*
 * Turns the product review layout into typed references to its author, date, rating and review
 * texts, its RatingView and its toggle button. inflate creates the tree from
 * R.layout.view_product_review and delegates to bind. bind looks up the six children one by one
 * and builds the instance only when all six exist. Because every field is final and the
 * constructor is private, bind is the only way to get an instance.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.RatingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_product_review. bind returns every field non-null or throws.
 */
public final class ViewProductReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final Button toggleBlockBtn;

  private ViewProductReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull TextView ratingText, @NonNull RatingView ratingView,
      @NonNull TextView reviewText, @NonNull Button toggleBlockBtn) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.dateText = dateText;
    this.ratingText = ratingText;
    this.ratingView = ratingView;
    this.reviewText = reviewText;
    this.toggleBlockBtn = toggleBlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards applies the parent's layout
    // parameters without attaching early. A null parent is fine only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.view_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductReviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if dateText is absent, the break happens with id still set to R.id.dateText. The
    // message names dateText even though authorText was found, and ratingText through
    // toggleBlockBtn are never searched.
    missingId: {
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.toggleBlockBtn;
      Button toggleBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBlockBtn == null) {
        break missingId;
      }

      // This cast needs rootView to be the layout's ConstraintLayout root. Binding another view
      // type fails with ClassCastException, and only after all six children were found.
      return new ViewProductReviewBinding((ConstraintLayout) rootView, authorText, dateText,
          ratingText, ratingView, reviewText, toggleBlockBtn);
    }
    // getResourceName turns the int id into its readable resource name, so the error message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
