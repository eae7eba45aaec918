/*
 * Inflates or wraps the view_loading_white layout and exposes its RelativeLayout root and
 * ContentLoadingProgressBar. The inflate overloads pass the inflated tree to bind. bind casts the
 * root first, then requires the progress bar, throwing if it is missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This is the same object as root; bind casts rootView once and passes it twice.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ContentLoadingProgressBar progressWheel;

  private ViewLoadingWhiteBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootContainer, @NonNull ContentLoadingProgressBar progressWheel) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the step below, so the result is the inflated root itself.
    View root = inflater.inflate(R.layout.view_loading_white, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingWhiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when progressWheel exists.
    int id;
    missingId: {
      id = R.id.progressWheel;
      ContentLoadingProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Both the root argument and rootContainer refer to rootView.
      return new ViewLoadingWhiteBinding((RelativeLayout) rootView, rootContainer, progressWheel);
    }
    // Only progressWheel is looked up, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
