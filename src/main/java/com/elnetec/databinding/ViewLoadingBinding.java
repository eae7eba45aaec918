/*
 * Inflates or wraps the view_loading layout and gives typed access to its
 * ContentLoadingProgressBar and its RelativeLayout root. The inflate overloads create the tree and
 * hand it to bind, which throws NullPointerException if the progress bar is absent.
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

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ContentLoadingProgressBar progressWheel;

  /**
   * This is the same instance that getRoot returns; bind derives both from rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ViewLoadingBinding(@NonNull RelativeLayout root,
      @NonNull ContentLoadingProgressBar progressWheel, @NonNull RelativeLayout rootContainer) {
    this.root = root;
    this.progressWheel = progressWheel;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so this call always returns the layout root, never parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressWheel;
      // If the view is not a ContentLoadingProgressBar, this assignment throws ClassCastException.
      ContentLoadingProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root cast comes after the child check, so a wrong root type surfaces only once
      // progressWheel is found.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ViewLoadingBinding((RelativeLayout) rootView, progressWheel, rootContainer);
    }
    // progressWheel is the only lookup, so the message can only name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
