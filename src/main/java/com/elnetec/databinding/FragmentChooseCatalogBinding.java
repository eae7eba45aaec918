/*
 * Gives typed access to the fragment_choose_catalog layout: a swipe-refresh content view, a
 * RecyclerView, empty, error and loading views, and the ConstraintLayout root, exposed both
 * through getRoot() and as container. inflate builds the tree and calls bind, which resolves the
 * five children once, in field order, and only then constructs the binding. Any absent child ends
 * bind with a NullPointerException naming its id, so a returned binding never holds a null field.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.EmptyView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Not looked up: bind casts the root, so this is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so a binding can only come from bind, where every argument has been checked for null.
   */
  private FragmentChooseCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout contentView, @NonNull EmptyView emptyView,
      @NonNull ErrorView errorView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent lends only layout parameters; addView attaches the root
    // below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCatalogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contentView;
      SwipeRefreshLayout contentView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView is searched anywhere below the root, so it may sit inside contentView or
      // beside it.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after the lookups; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentChooseCatalogBinding((ConstraintLayout) rootView, contentView, emptyView,
          errorView, loadingView, recyclerView, container);
    }
    // Example: with emptyView and recyclerView both absent, id holds R.id.emptyView when the block
    // is left, so only emptyView appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
