/*
 * Binds the item_cover_url layout, whose only view is a SquareImageView root. That view is exposed
 * both by getRoot and as coverImage. inflate creates the view and bind casts it, so no id lookups
 * happen.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.SquareImageView;

public final class ItemCoverUrlBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView coverImage;

  private ItemCoverUrlBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the caller's attachToParent decides whether parent receives the
    // view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cover_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverUrlBinding bind(@NonNull View rootView) {
    // Explicit null check, because casting null succeeds and would otherwise store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareImageView coverImage = (SquareImageView) rootView;

    return new ItemCoverUrlBinding((SquareImageView) rootView, coverImage);
  }
}
