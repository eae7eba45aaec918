/*
 * Binds the dialog_playback_speed_menu layout to typed fields: a LinearLayout root holding two
 * ActionView entries and a nested LinearLayout container. Either inflate overload ends in bind,
 * which resolves the three child views by ID and wraps the root. The public rootView field and the
 * private root refer to the same view object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;

public final class DialogPlaybackSpeedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ActionView customSpeedActionView;

  @NonNull
  public final ActionView equalizerActionView;

  /**
   * Not found by ID: bind fills it with the root cast to LinearLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout speedOptionsRoot;

  private DialogPlaybackSpeedMenuBinding(@NonNull LinearLayout root,
      @NonNull ActionView customSpeedActionView, @NonNull ActionView equalizerActionView,
      @NonNull LinearLayout rootView, @NonNull LinearLayout speedOptionsRoot) {
    this.root = root;
    this.customSpeedActionView = customSpeedActionView;
    this.equalizerActionView = equalizerActionView;
    this.rootView = rootView;
    this.speedOptionsRoot = speedOptionsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaybackSpeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSpeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, which bind can cast. Attaching, when
    // asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_playback_speed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSpeedMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.customSpeedActionView;
      ActionView customSpeedActionView = ViewBindings.findChildViewById(rootView, id);
      if (customSpeedActionView == null) {
        break missingId;
      }

      id = R.id.equalizerActionView;
      ActionView equalizerActionView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerActionView == null) {
        break missingId;
      }

      // The cast sits between the child lookups. A root that is not a LinearLayout fails with
      // ClassCastException before speedOptionsRoot is even checked.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.speedOptionsRoot;
      LinearLayout speedOptionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (speedOptionsRoot == null) {
        break missingId;
      }

      return new DialogPlaybackSpeedMenuBinding((LinearLayout) rootView, customSpeedActionView,
          equalizerActionView, rootView0, speedOptionsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
