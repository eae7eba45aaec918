/*
 * Wraps the view_home_section_top_banner layout, a ConstraintLayout root holding an ImageView and
 * an ExoPlayer PlayerView. Its fields, lookups and failure handling match the super banner
 * binding, with only the inflated layout differing. bind finds bannerImage, then bannerVideo, and
 * throws a NullPointerException naming the first one missing. container is the root itself.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ViewHomeSectionTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final PlayerView bannerVideo;

  /**
   * Filled by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * bind is the only caller and passes the views in this order, with the root given twice.
   */
  private ViewHomeSectionTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull PlayerView bannerVideo,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerVideo = bannerVideo;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSectionTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSectionTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching follows below when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.view_home_section_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionTopBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bannerImage;
      // If both views are absent, this lookup fails first, so the message names bannerImage.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerVideo;
      // Assigned as PlayerView, so a view of another class under this id throws ClassCastException
      // rather than reaching the missing-view path.
      PlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      // The cast comes after both lookups; a root of the wrong class fails only once both children
      // exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewHomeSectionTopBannerBinding((ConstraintLayout) rootView, bannerImage,
          bannerVideo, container);
    }
    // getResourceName gives the readable name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
