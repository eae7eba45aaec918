/*
 * Binds item_recent_search, where the inflated root is a RecentSearchLayout stored twice, as the
 * private root returned by getRoot and as the public layout field. bind performs only a null check
 * and a cast; inflate creates the view, optionally adds it to the parent, and then calls bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.search.recentsearch.RecentSearchLayout;

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final RecentSearchLayout rootView;

  @NonNull
  public final RecentSearchLayout layout;

  private ItemRecentSearchBinding(@NonNull final RecentSearchLayout rootView,
      @NonNull final RecentSearchLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RecentSearchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is a view of another class.
    RecentSearchLayout layout = (RecentSearchLayout) rootView;

    return new ItemRecentSearchBinding((RecentSearchLayout) rootView, layout);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    // Attachment happens after inflation, so during inflate the parent only supplies layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
