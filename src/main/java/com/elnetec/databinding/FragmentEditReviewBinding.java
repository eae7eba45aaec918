/*
 * Collects the views of the fragment_edit_review layout into one holder: an author field and a
 * review field, each an edit text with its wrapper, a rating view, a publish button, and separate
 * content, error and loading views. The inflate methods always end by calling bind, which can also
 * be given a root inflated elsewhere. bind resolves all eleven children by ID, and the first
 * absent one aborts the whole binding with a NullPointerException naming its resource. Because
 * every field is set before the constructor runs, a caller can use any field without a null check.
 * The root must be a FrameLayout, exposed both through getRoot() and as rootFrame.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;
import com.elnetec.presentation.common.widget.RatingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditReviewBinding implements ViewBinding {
  /**
   * Same object as rootFrame; getRoot() returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText authorInput;

  @NonNull
  public final TextInputLayout authorInputWrapper;

  @NonNull
  public final RelativeLayout authorView;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextInputEditText reviewInput;

  @NonNull
  public final TextInputLayout reviewInputWrapper;

  @NonNull
  public final RelativeLayout reviewView;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Only bind calls this, after confirming that every view argument was found.
   */
  private FragmentEditReviewBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextInputEditText authorInput,
      @NonNull final TextInputLayout authorInputWrapper, @NonNull final RelativeLayout authorView,
      @NonNull final SwipeRefreshLayout contentView, @NonNull final ErrorView errorView,
      @NonNull final LoadingView loadingView, @NonNull final Button publishButton,
      @NonNull final RatingView ratingView, @NonNull final TextInputEditText reviewInput,
      @NonNull final TextInputLayout reviewInputWrapper, @NonNull final RelativeLayout reviewView,
      @NonNull final FrameLayout rootFrame) {
    this.rootView = rootView;
    this.authorInput = authorInput;
    this.authorInputWrapper = authorInputWrapper;
    this.authorView = authorView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.publishButton = publishButton;
    this.ratingView = ratingView;
    this.reviewInput = reviewInput;
    this.reviewInputWrapper = reviewInputWrapper;
    this.reviewView = reviewView;
    this.rootFrame = rootFrame;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView after inflation rather than by the inflater;
    // attachToParent true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.fragment_edit_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, which decides which one is named when more than one
      // is missing.
      id = R.id.authorInput;
      TextInputEditText authorInput = ViewBindings.findChildViewById(rootView, R.id.authorInput);
      if (authorInput == null) {
        break missingId;
      }

      // The wrapper and the edit text inside it are found separately by their own IDs, and both
      // must be present for the binding to succeed.
      id = R.id.authorInputWrapper;
      TextInputLayout authorInputWrapper = ViewBindings.findChildViewById(rootView, R.id.authorInputWrapper);
      if (authorInputWrapper == null) {
        break missingId;
      }

      id = R.id.authorView;
      RelativeLayout authorView = ViewBindings.findChildViewById(rootView, R.id.authorView);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.contentView;
      // The generic lookup returns whatever type the variable declares; if a view of another class
      // carried this ID, the assignment would fail with a ClassCastException, not the missing-view
      // error.
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, R.id.publishButton);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, R.id.ratingView);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviewInput;
      TextInputEditText reviewInput = ViewBindings.findChildViewById(rootView, R.id.reviewInput);
      if (reviewInput == null) {
        break missingId;
      }

      // The review field mirrors the author field: wrapper and inner edit text are each required.
      id = R.id.reviewInputWrapper;
      TextInputLayout reviewInputWrapper = ViewBindings.findChildViewById(rootView, R.id.reviewInputWrapper);
      if (reviewInputWrapper == null) {
        break missingId;
      }

      id = R.id.reviewView;
      RelativeLayout reviewView = ViewBindings.findChildViewById(rootView, R.id.reviewView);
      if (reviewView == null) {
        break missingId;
      }

      // The root is cast, not looked up; it is checked last, so a wrong root type surfaces only
      // after all eleven children were found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // rootView and rootFrame are the same FrameLayout instance passed twice.
      return new FragmentEditReviewBinding((FrameLayout) rootView, authorInput, authorInputWrapper,
          authorView, contentView, errorView, loadingView, publishButton, ratingView, reviewInput,
          reviewInputWrapper, reviewView, rootFrame);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
