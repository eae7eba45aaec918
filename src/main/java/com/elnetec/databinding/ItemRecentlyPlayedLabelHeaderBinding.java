/*
 * Wraps item_recently_played_label_header, whose root is a SectionHeaderView, and exposes it only
 * through getRoot since the class has no other fields. bind checks for null and casts; the inflate
 * overloads inflate the layout and route it through bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.legacy.list.SectionHeaderView;

public final class ItemRecentlyPlayedLabelHeaderBinding implements ViewBinding {
  @NonNull
  private final SectionHeaderView rootView;

  /**
   * The only state is the root; any use of the header view goes through getRoot.
   */
  private ItemRecentlyPlayedLabelHeaderBinding(@NonNull final SectionHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyPlayedLabelHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here rather than producing a binding.
    return new ItemRecentlyPlayedLabelHeaderBinding((SectionHeaderView) rootView);
  }

  @NonNull
  public static ItemRecentlyPlayedLabelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyPlayedLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_played_label_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
