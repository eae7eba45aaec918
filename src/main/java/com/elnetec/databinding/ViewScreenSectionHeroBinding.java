/*
 * Inflates or wraps the hero section layout and hands out typed references to its banner button,
 * foreground and background images, video player and ConstraintLayout root. Both inflate overloads
 * end in bind. bind checks every required child before it calls the private constructor, so a
 * returned instance never holds a null view. The fields are final, so the references stay fixed
 * once bind succeeds.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewScreenSectionHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImageBackground;

  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewScreenSectionHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bannerButton, @NonNull ImageView bannerImage,
      @NonNull ImageView bannerImageBackground, @NonNull PlayerView bannerVideo,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerImage = bannerImage;
    this.bannerImageBackground = bannerImageBackground;
    this.bannerVideo = bannerVideo;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-made layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while a
    // given parent still shapes its layout parameters. If attachToParent is true but parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_screen_section_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionHeroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups stop at the first null. If bannerImage and bannerVideo were both absent, id
    // still holds R.id.bannerImage when the block exits, so only bannerImage is named.
    missingId: {
      id = R.id.bannerButton;
      Button bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageBackground;
      ImageView bannerImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageBackground == null) {
        break missingId;
      }

      id = R.id.bannerVideo;
      PlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      // The root doubles as rootContainer. This cast and the one below throw ClassCastException if
      // the view passed in is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewScreenSectionHeroBinding((ConstraintLayout) rootView, bannerButton,
          bannerImage, bannerImageBackground, bannerVideo, rootContainer);
    }
    // This line is reached only through a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
