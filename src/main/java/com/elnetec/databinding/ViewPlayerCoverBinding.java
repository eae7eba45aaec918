/*
 * Inflates or wraps the view_player_cover layout and keeps typed references to six required
 * children: two attachment containers, an attachment image and progress bar, a buffering wheel and
 * a cover image. The ConstraintLayout root is exposed through getRoot and rootContainer. The
 * inflate overloads feed bind, which resolves the children in a fixed order. bind throws on the
 * first one absent.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.SquareImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout attachmentCoverRoot;

  @NonNull
  public final SquareImageView attachmentImage;

  @NonNull
  public final MaterialProgressBar attachmentProgress;

  @NonNull
  public final RelativeLayout attachmentRoot;

  @NonNull
  public final ContentLoadingProgressBar bufferWheel;

  @NonNull
  public final ImageView coverImage;

  /**
   * This is the same ConstraintLayout instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewPlayerCoverBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout attachmentCoverRoot, @NonNull SquareImageView attachmentImage,
      @NonNull MaterialProgressBar attachmentProgress, @NonNull RelativeLayout attachmentRoot,
      @NonNull ContentLoadingProgressBar bufferWheel, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout rootContainer) {
    this.root = root;
    this.attachmentCoverRoot = attachmentCoverRoot;
    this.attachmentImage = attachmentImage;
    this.attachmentProgress = attachmentProgress;
    this.attachmentRoot = attachmentRoot;
    this.bufferWheel = bufferWheel;
    this.coverImage = coverImage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the cover layout's root and parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_player_cover, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is attachmentCoverRoot, attachmentImage, attachmentProgress, attachmentRoot,
    // bufferWheel, coverImage. Each null breaks out at once, so only the first missing ID is ever
    // reported.
    missingId: {
      id = R.id.attachmentCoverRoot;
      // If the view with this ID is not a FrameLayout, the assignment throws ClassCastException
      // instead of the missing-view message.
      FrameLayout attachmentCoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCoverRoot == null) {
        break missingId;
      }

      id = R.id.attachmentImage;
      SquareImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentProgress;
      MaterialProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.attachmentRoot;
      // The declared types must match the layout. For example, a view with this ID that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout attachmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRoot == null) {
        break missingId;
      }

      id = R.id.bufferWheel;
      ContentLoadingProgressBar bufferWheel = ViewBindings.findChildViewById(rootView, id);
      if (bufferWheel == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces
      // last.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewPlayerCoverBinding((ConstraintLayout) rootView, attachmentCoverRoot,
          attachmentImage, attachmentProgress, attachmentRoot, bufferWheel, coverImage,
          rootContainer);
    }
    // id names the first failed lookup. If the four attachment views exist but bufferWheel does
    // not, the message carries the resource name for id/bufferWheel and coverImage is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
