/*
 * Gives typed access to the fragment_cards layout under a FrameLayout root: a ViewPager as
 * content, loading and error views, and three ImageViews named for left, middle and right
 * background blur. inflate builds the tree and delegates to bind, which looks up the six children
 * in field order and builds the binding only when all are found. The fields are final, so one
 * binding belongs to one inflated tree.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewPager, so the contentView id in fragment_cards must belong to a ViewPager or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager contentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView leftBackgroundBlur;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView middleBackgroundBlur;

  @NonNull
  public final ImageView rightBackgroundBlur;

  /**
   * Four parameters are ImageView, three of them the blur views, so the bind call must keep
   * leftBackgroundBlur, middleBackgroundBlur and rightBackgroundBlur in this order; a swap still
   * type-checks but mixes up the views.
   */
  private FragmentCardsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager contentView,
      @NonNull ErrorView errorView, @NonNull ImageView leftBackgroundBlur,
      @NonNull LoadingView loadingView, @NonNull ImageView middleBackgroundBlur,
      @NonNull ImageView rightBackgroundBlur) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.leftBackgroundBlur = leftBackgroundBlur;
    this.loadingView = loadingView;
    this.middleBackgroundBlur = middleBackgroundBlur;
    this.rightBackgroundBlur = rightBackgroundBlur;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout parameters; the addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contentView;
      ViewPager contentView = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.leftBackgroundBlur;
      ImageView leftBackgroundBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.middleBackgroundBlur;
      ImageView middleBackgroundBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.rightBackgroundBlur;
      ImageView rightBackgroundBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightBackgroundBlur == null) {
        break missingId;
      }

      return new FragmentCardsBinding((FrameLayout) rootView, contentView, errorView,
          leftBackgroundBlur, loadingView, middleBackgroundBlur, rightBackgroundBlur);
    }
    // Example: with leftBackgroundBlur absent, lookup stops after errorView, so loadingView and
    // the later views are never searched and the message names leftBackgroundBlur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
