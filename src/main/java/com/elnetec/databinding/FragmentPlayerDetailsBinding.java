/*
 * Wraps the player details layout, whose root is a FrameLayout, and exposes five required child
 * views as typed fields. inflate builds the tree and passes it to bind. bind finds each child by
 * id and stops with a NullPointerException naming the first one it cannot find. Every field is
 * non-null once an instance exists.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;
import com.elnetec.presentation.screen.productcard.details.DetailsLayout;

public final class FragmentPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final DetailsLayout details;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The same object as root, taken from a cast of the bound view rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ScrollView rootScrollView;

  private FragmentPlayerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout contentView, @NonNull DetailsLayout details,
      @NonNull ErrorView errorView, @NonNull LoadingView loadingView,
      @NonNull FrameLayout rootFrameLayout, @NonNull ScrollView rootScrollView) {
    this.root = rootView;
    this.contentView = contentView;
    this.details = details;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.rootFrameLayout = rootFrameLayout;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind; a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order contentView, details, errorView, loadingView, rootScrollView.
    // The root cast runs before the rootScrollView lookup, so a root of the wrong type throws
    // ClassCastException even if rootScrollView is also missing.
    missingId: {
      id = R.id.contentView;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.details;
      DetailsLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The constructor gets this same cast object twice, once as root and once as
      // rootFrameLayout.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.rootScrollView;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      return new FragmentPlayerDetailsBinding((FrameLayout) rootView, contentView, details,
          errorView, loadingView, rootFrameLayout, rootScrollView);
    }
    // The id left by the last assignment before the break names the missing view; for example, a
    // layout without errorView gives a message ending in "id/errorView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
