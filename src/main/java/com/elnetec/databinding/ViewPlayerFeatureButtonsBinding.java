/*
 * Inflates or wraps the view_player_feature_buttons layout and holds typed references to two
 * ImageButtons, each paired with a TextView. The inflate overloads hand the tree to bind. bind
 * resolves the four children in a fixed order and throws on the first one missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no rootContainer field, so the RelativeLayout root is reachable only through getRoot.
 */
public final class ViewPlayerFeatureButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton snoozeBtn;

  @NonNull
  public final TextView snoozeText;

  @NonNull
  public final ImageButton speedBtn;

  @NonNull
  public final TextView speedText;

  private ViewPlayerFeatureButtonsBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton snoozeBtn, @NonNull TextView snoozeText,
      @NonNull ImageButton speedBtn, @NonNull TextView speedText) {
    this.root = root;
    this.snoozeBtn = snoozeBtn;
    this.snoozeText = snoozeText;
    this.speedBtn = speedBtn;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayerFeatureButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerFeatureButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false, so the inflater returns this layout's root; attaching
    // happens below.
    View root = inflater.inflate(R.layout.view_player_feature_buttons, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerFeatureButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is snoozeBtn, snoozeText, speedBtn, speedText. A null at any step skips the
    // remaining lookups.
    missingId: {
      id = R.id.snoozeBtn;
      // If this ID belongs to a view that is not an ImageButton, the assignment throws
      // ClassCastException.
      ImageButton snoozeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoozeBtn == null) {
        break missingId;
      }

      id = R.id.snoozeText;
      TextView snoozeText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeText == null) {
        break missingId;
      }

      id = R.id.speedBtn;
      ImageButton speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all four children are found.
      return new ViewPlayerFeatureButtonsBinding((RelativeLayout) rootView, snoozeBtn,
          snoozeText, speedBtn, speedText);
    }
    // If both snooze views exist but speedBtn does not, id holds R.id.speedBtn and speedText is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
