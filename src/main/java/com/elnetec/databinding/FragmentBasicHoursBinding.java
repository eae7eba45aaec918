/*
 * Binds the fragment_basic_hours layout, a FrameLayout holding a card, a SwipeRefreshLayout, an
 * ErrorView, a LoadingView and four labels, to typed public fields. Both inflate overloads end in
 * bind, which may also be called on a root inflated elsewhere. bind finds the eight children by id
 * and throws on the first one missing; the extra frame field is the root itself rather than a
 * looked-up child. A built binding therefore has all ten fields non-null.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

public final class FragmentBasicHoursBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; the same object is also stored in frame.
   */
  private final FrameLayout rootView;

  public final TextView asteriskLabel;

  public final CardView cardRoot;

  public final SwipeRefreshLayout contentView;

  public final ErrorView errorView;

  public final TextView hoursLabel;

  public final TextView listenedAppsLabel;

  public final TextView listenedLabel;

  public final LoadingView loadingView;

  /**
   * Always the same object as rootView, so frame and getRoot() can be used interchangeably.
   */
  public final FrameLayout frame;

  private FragmentBasicHoursBinding(FrameLayout rootView, TextView asteriskLabel, CardView cardRoot,
      SwipeRefreshLayout contentView, ErrorView errorView, TextView hoursLabel,
      TextView listenedAppsLabel, TextView listenedLabel, LoadingView loadingView,
      FrameLayout frame) {
    this.rootView = rootView;
    this.asteriskLabel = asteriskLabel;
    this.cardRoot = cardRoot;
    this.contentView = contentView;
    this.errorView = errorView;
    this.hoursLabel = hoursLabel;
    this.listenedAppsLabel = listenedAppsLabel;
    this.listenedLabel = listenedLabel;
    this.loadingView = loadingView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own FrameLayout, which bind
    // casts; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_basic_hours, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first absent view; e.g. if errorView and
    // loadingView are both missing, errorView is reported.
    missingId: {
      id = R.id.asteriskLabel;
      TextView asteriskLabel = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.contentView;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.listenedAppsLabel;
      TextView listenedAppsLabel = ViewBindings.findChildViewById(rootView, id);
      if (listenedAppsLabel == null) {
        break missingId;
      }

      id = R.id.listenedLabel;
      TextView listenedLabel = ViewBindings.findChildViewById(rootView, id);
      if (listenedLabel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Not looked up by id: findChildViewById searches only below rootView, so the root is taken
      // by casting it, which cannot yield null.
      FrameLayout frame = (FrameLayout) rootView;

      // Throws ClassCastException if the layout's root is not a FrameLayout; the same object is
      // passed both as rootView and as frame.
      return new FragmentBasicHoursBinding((FrameLayout) rootView, asteriskLabel, cardRoot,
          contentView, errorView, hoursLabel, listenedAppsLabel, listenedLabel, loadingView, frame);
    }
    // Converts the missing view's int id to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
