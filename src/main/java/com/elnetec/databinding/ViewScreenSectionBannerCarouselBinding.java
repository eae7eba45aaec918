/*
 * Turns the banner carousel section layout into a reference to its RecyclerView under a
 * ConstraintLayout root. inflate builds the tree from R.layout.view_screen_section_banner_carousel
 * and delegates to bind. bind finds the list by id and builds the instance. The binding holds only
 * views; adapter and layout manager setup are left to whoever uses recyclerView.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_screen_section_banner_carousel. bind returns every field non-null or throws.
 */
public final class ViewScreenSectionBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewScreenSectionBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView does that when requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_screen_section_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionBannerCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means any failure here names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the ConstraintLayout root; another root type throws ClassCastException.
      return new ViewScreenSectionBannerCarouselBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
