/*
 * Wraps a single-view layout whose root is itself the CleanRecentSearchesFooterLayout, so binding
 * needs no child lookups. inflate builds the view from item_clean_recent_searches_footer and
 * passes it to bind, which casts the root and stores it in both fields.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout;

public final class ItemCleanRecentSearchesFooterBinding implements ViewBinding {
  @NonNull
  private final CleanRecentSearchesFooterLayout rootView;

  @NonNull
  public final CleanRecentSearchesFooterLayout footerLayout;

  /**
   * rootView and footerLayout always receive the same object when built by bind.
   */
  private ItemCleanRecentSearchesFooterBinding(
      @NonNull CleanRecentSearchesFooterLayout rootView,
      @NonNull CleanRecentSearchesFooterLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public CleanRecentSearchesFooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanRecentSearchesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanRecentSearchesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams here; it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_clean_recent_searches_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanRecentSearchesFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CleanRecentSearchesFooterLayout; no id check
    // is needed since the root is the only view bound.
    CleanRecentSearchesFooterLayout footerLayout = (CleanRecentSearchesFooterLayout) rootView;

    return new ItemCleanRecentSearchesFooterBinding((CleanRecentSearchesFooterLayout) rootView, footerLayout);
  }
}
