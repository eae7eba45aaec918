/*
 * Binds a screen built on a CoordinatorLayout root. The screen has an app bar with a collapsing
 * toolbar, top and bottom toolbars, a list inside a pull-to-refresh container, and empty, error
 * and loading views. It also holds two sets of circular progress views with counters and frames.
 * The layout inflated is fragment_recommend_after, whose name does not match this class. inflate
 * creates that tree and bind resolves nineteen required children by id, then passes them with the
 * root to the private constructor. Any missing child stops bind with a NullPointerException naming
 * its resource, so every public field is non-null once an instance exists.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.CircleProgressView;
import com.elnetec.presentation.common.widget.EmptyView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSollaViaBinding implements ViewBinding {
  /**
   * The bound view itself, returned by getRoot; it is the only field not found by an id lookup.
   */
  @NonNull
  private final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView autoPlayInfo;

  @NonNull
  public final TextView autoPlayInfoTitle;

  /**
   * bigProgress, bigProgressCounter and bigProgressFrame form one group, mirrored by the small
   * group further down. All six views are required separately, so each must keep its own id in the
   * layout.
   */
  @NonNull
  public final CircleProgressView bigProgress;

  @NonNull
  public final TextView bigProgressCounter;

  @NonNull
  public final FrameLayout bigProgressFrame;

  /**
   * bottomToolbar and topToolbar are two distinct required Toolbar views, each found by its own
   * id.
   */
  @NonNull
  public final Toolbar bottomToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout collapsingToolbarRoot;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleProgressView smallProgress;

  @NonNull
  public final TextView smallProgressCounter;

  @NonNull
  public final FrameLayout smallProgressFrame;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final TextView topToolbarTitle;

  /**
   * Private; bind is the only caller, and each of the nineteen child arguments has passed a null
   * check by then.
   */
  private FragmentSollaViaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView autoPlayInfo,
      @NonNull TextView autoPlayInfoTitle, @NonNull CircleProgressView bigProgress,
      @NonNull TextView bigProgressCounter, @NonNull FrameLayout bigProgressFrame,
      @NonNull Toolbar bottomToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout collapsingToolbarRoot, @NonNull SwipeRefreshLayout contentView,
      @NonNull EmptyView emptyView, @NonNull ErrorView errorView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull CircleProgressView smallProgress, @NonNull TextView smallProgressCounter,
      @NonNull FrameLayout smallProgressFrame, @NonNull Toolbar topToolbar,
      @NonNull TextView topToolbarTitle) {
    this.coordinatorRoot = rootView;
    this.appBarLayout = appBarLayout;
    this.autoPlayInfo = autoPlayInfo;
    this.autoPlayInfoTitle = autoPlayInfoTitle;
    this.bigProgress = bigProgress;
    this.bigProgressCounter = bigProgressCounter;
    this.bigProgressFrame = bigProgressFrame;
    this.bottomToolbar = bottomToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarRoot = collapsingToolbarRoot;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smallProgress = smallProgress;
    this.smallProgressCounter = smallProgressCounter;
    this.smallProgressFrame = smallProgressFrame;
    this.topToolbar = topToolbar;
    this.topToolbarTitle = topToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorRoot;
  }

  @NonNull
  public static FragmentSollaViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollaViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any layout put here must contain all nineteen ids below with matching view types, or bind
    // throws.
    View root = inflater.inflate(R.layout.fragment_recommend_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollaViaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order from appBarLayout to topToolbarTitle. Each one sets
    // id before searching, so the first view not found is the one reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is typed by the variable. A view with the
      // right id but the wrong class would surface as a ClassCastException rather than as a
      // missing view.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoPlayInfo;
      TextView autoPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayInfo == null) {
        break missingId;
      }

      id = R.id.autoPlayInfoTitle;
      TextView autoPlayInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayInfoTitle == null) {
        break missingId;
      }

      id = R.id.bigProgress;
      CircleProgressView bigProgress = ViewBindings.findChildViewById(rootView, id);
      if (bigProgress == null) {
        break missingId;
      }

      id = R.id.bigProgressCounter;
      TextView bigProgressCounter = ViewBindings.findChildViewById(rootView, id);
      if (bigProgressCounter == null) {
        break missingId;
      }

      id = R.id.bigProgressFrame;
      FrameLayout bigProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (bigProgressFrame == null) {
        break missingId;
      }

      id = R.id.bottomToolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarRoot;
      RelativeLayout collapsingToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarRoot == null) {
        break missingId;
      }

      id = R.id.contentView;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      CircleProgressView smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.smallProgressCounter;
      TextView smallProgressCounter = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressCounter == null) {
        break missingId;
      }

      id = R.id.smallProgressFrame;
      FrameLayout smallProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressFrame == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.topToolbarTitle;
      TextView topToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs after every child is found; a root of another type
      // throws ClassCastException here.
      return new FragmentSollaViaBinding((CoordinatorLayout) rootView, appBarLayout,
          autoPlayInfo, autoPlayInfoTitle, bigProgress, bigProgressCounter, bigProgressFrame,
          bottomToolbar, collapsingToolbar, collapsingToolbarRoot, contentView, emptyView,
          errorView, loadingView, recyclerView, smallProgress, smallProgressCounter,
          smallProgressFrame, topToolbar, topToolbarTitle);
    }
    // For example, if only smallProgressCounter is absent, every earlier lookup succeeds, id holds
    // R.id.smallProgressCounter, and the message ends in "id/smallProgressCounter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
