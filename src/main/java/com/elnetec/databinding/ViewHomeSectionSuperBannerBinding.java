/*
 * Wraps the view_home_section_super_banner layout, a ConstraintLayout root holding an ImageView
 * and an ExoPlayer PlayerView. inflate creates the view and hands it to bind, which looks up
 * bannerImage and then bannerVideo and throws a NullPointerException naming the first one missing.
 * container is the root itself, so it and getRoot return the same object.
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

public final class ViewHomeSectionSuperBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * The lookup result is assigned to PlayerView, so a different view class under R.id.bannerVideo
   * fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so bind is the only caller, and it passes the root twice: as rootView and as
   * container.
   */
  private ViewHomeSectionSuperBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHomeSectionSuperBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSectionSuperBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root joins parent below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_home_section_super_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionSuperBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bannerImage;
      // The image is checked first, so if both views are absent the message names bannerImage.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerVideo;
      // Reached only with the image found; a missing video leaves id at R.id.bannerVideo for the
      // message.
      PlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      // A cast, not a search, so it never reaches the throw; a root of another class fails here
      // with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewHomeSectionSuperBannerBinding((ConstraintLayout) rootView, bannerImage,
          bannerVideo, container);
    }
    // The id's full resource name, not its int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
