/*
 * Wraps the view_family_member_to_share layout, a ConstraintLayout holding an icon, a
 * FixedSwitchCompat and a title. inflate creates the view and passes it to bind, which checks the
 * three children in a fixed order and stops at the first one absent. container is taken from the
 * root itself rather than looked up, so container and getRoot return the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.FixedSwitchCompat;

public final class ViewFamilyMemberToShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FixedSwitchCompat shareSwitch;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ViewFamilyMemberToShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout container,
      @NonNull FixedSwitchCompat shareSwitch, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.shareSwitch = shareSwitch;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach, and addView below does
    // so only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_family_member_to_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyMemberToShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast, not searched, so it never reaches the throw; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If the icon is found but the switch is not, id is R.id.shareSwitch at the break, the
      // message names shareSwitch, and titleTextView is never looked up.
      id = R.id.shareSwitch;
      FixedSwitchCompat shareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareSwitch == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewFamilyMemberToShareBinding((ConstraintLayout) rootView, icon, container,
          shareSwitch, titleTextView);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
