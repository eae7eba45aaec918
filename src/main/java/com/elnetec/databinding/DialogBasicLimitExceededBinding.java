/*
 * Binds the dialog_basic_limit_exceeded layout, a CardView with top, bottom and hours labels, a
 * schedule ImageView, one button, a spacer and a toolbar, to typed public fields. Both inflate
 * overloads end in bind, which can also be called directly on an inflated root. bind resolves all
 * seven children by id before building the instance and throws on the first one it cannot find, so
 * every field of a built binding is set.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class DialogBasicLimitExceededBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's root class, CardView.
   */
  private final CardView rootView;

  public final TextView bottomLabel;

  public final Space bottomMargin;

  public final Button button;

  public final TextView hoursLabel;

  public final ImageView scheduleIcon;

  public final Toolbar toolbar;

  public final TextView topLabel;

  private DialogBasicLimitExceededBinding(CardView rootView, TextView bottomLabel,
      Space bottomMargin, Button button, TextView hoursLabel, ImageView scheduleIcon,
      Toolbar toolbar, TextView topLabel) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.bottomMargin = bottomMargin;
    this.button = button;
    this.hoursLabel = hoursLabel;
    this.scheduleIcon = scheduleIcon;
    this.toolbar = toolbar;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicLimitExceededBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicLimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root; the
    // parent, when present, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_basic_limit_exceeded, parent, false);
    // Attaching by hand needs a non-null parent; a null one here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicLimitExceededBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: if button and hoursLabel are both
    // missing, the message names button.
    missingId: {
      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new DialogBasicLimitExceededBinding((CardView) rootView, bottomLabel, bottomMargin,
          button, hoursLabel, scheduleIcon, toolbar, topLabel);
    }
    // getResourceName maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
