package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseSearchLangsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionView preferredActionView;

  /**
   * Same object as getRoot() returns, taken from the root rather than searched for by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private DialogChooseSearchLangsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionView preferredActionView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.preferredActionView = preferredActionView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSearchLangsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSearchLangsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects, while a
    // non-null parent still lends layout params.
    View root = inflater.inflate(R.layout.dialog_choose_search_langs, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSearchLangsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.preferredActionView;
      ActionView preferredActionView = ViewBindings.findChildViewById(rootView, id);
      if (preferredActionView == null) {
        break missingId;
      }

      // This cast and the one below both need a LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DialogChooseSearchLangsBinding((LinearLayout) rootView, preferredActionView,
          rootLayout);
    }
    // Reachable only when preferredActionView was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
