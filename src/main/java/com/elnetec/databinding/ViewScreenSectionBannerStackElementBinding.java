/*
 * Turns the banner stack element layout into references to its banner ImageView and its CardView
 * under a ConstraintLayout root. inflate creates the tree from
 * R.layout.view_screen_section_banner_stack_element and passes it to bind. bind looks up
 * bannerImage and then cardRoot. Despite its name, cardRoot is a child found by id, separate from
 * the root that getRoot returns.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_screen_section_banner_stack_element. bind returns every field non-null or throws.
 */
public final class ViewScreenSectionBannerStackElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView cardRoot;

  private ViewScreenSectionBannerStackElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull CardView cardRoot) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.cardRoot = cardRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionBannerStackElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionBannerStackElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.view_screen_section_banner_stack_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionBannerStackElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerImage is checked first. If both views are absent, only bannerImage is reported,
      // since the break happens before cardRoot is searched.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root, not the CardView. Passing cardRoot's view here
      // throws ClassCastException.
      return new ViewScreenSectionBannerStackElementBinding((ConstraintLayout) rootView,
          bannerImage, cardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
