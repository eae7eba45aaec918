/*
 * Collects the views of the fragment_home layout into one holder: a background image, a
 * SwipeRefreshLayout for content, a RecyclerView, and the empty, error and loading views. The
 * inflate methods always end by calling bind, which can also be given a root inflated elsewhere.
 * bind looks up the six children by ID in alphabetical order and throws on the first that is
 * absent, so a returned binding never has a null field. The root must be a ConstraintLayout and is
 * exposed both through getRoot() and as rootContainer.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same instance as rootContainer; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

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
  public final ConstraintLayout rootContainer;

  /**
   * Called only from bind, once every child has been found.
   */
  private FragmentHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView backgroundImage, @NonNull final SwipeRefreshLayout contentView,
      @NonNull final EmptyView emptyView, @NonNull final ErrorView errorView,
      @NonNull final LoadingView loadingView, @NonNull final RecyclerView recyclerView,
      @NonNull final ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Order of lookups decides which ID is reported when several are missing: backgroundImage is
      // checked first, recyclerView last.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.contentView;
      // The lookup's return type follows the declared variable; if a view of another class had
      // this ID, a ClassCastException would be thrown instead of the missing-view error.
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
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

      id = R.id.recyclerView;
      // recyclerView is looked up on its own ID rather than assumed to sit inside contentView;
      // only its presence somewhere under the root is checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after all six lookups, so a root of the wrong type is noticed only once every child
      // was found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragmentHomeBinding((ConstraintLayout) rootView, backgroundImage, contentView,
          emptyView, errorView, loadingView, recyclerView, rootContainer);
    }
    // id holds the ID of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
