/*
 * Inflates or wraps the view_play_progress layout and holds a typed reference to its single
 * MaterialProgressBar. The inflate overloads hand the tree to bind, which requires that one child
 * and throws if it is absent.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no rootContainer field, so the LinearLayout root is reachable only through getRoot.
 */
public final class ViewPlayProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialProgressBar progressView;

  private ViewPlayProgressBinding(@NonNull LinearLayout root,
      @NonNull MaterialProgressBar progressView) {
    this.root = root;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed is always false, so the result is this layout's root and not parent.
    View root = inflater.inflate(R.layout.view_play_progress, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressView;
      // If the view is not a MaterialProgressBar, the assignment throws ClassCastException.
      MaterialProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root fails late.
      return new ViewPlayProgressBinding((LinearLayout) rootView, progressView);
    }
    // progressView is the only lookup, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
