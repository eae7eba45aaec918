/*
 * Binds an action row laid out in a ConstraintLayout: an icon, a pie progress view, a title and a
 * subtitle row with its own icon and text. inflate creates the view from its resource and hands it
 * to bind, which finds the six children by id in a fixed order. Only when all are present does it
 * build the binding, whose public fields are then all non-null; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

public final class ViewActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PieProgressView pieProgress;

  @NonNull
  public final ImageView subtitle1Icon;

  @NonNull
  public final LinearLayout subtitle1Row;

  @NonNull
  public final TextView subtitle1TextView;

  @NonNull
  public final TextView titleTextView;

  private ViewActionBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull PieProgressView pieProgress, @NonNull ImageView subtitle1Icon,
      @NonNull LinearLayout subtitle1Row, @NonNull TextView subtitle1TextView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.icon = icon;
    this.pieProgress = pieProgress;
    this.subtitle1Icon = subtitle1Icon;
    this.subtitle1Row = subtitle1Row;
    this.subtitle1TextView = subtitle1TextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated ConstraintLayout even when a parent is
    // given.
    View root = inflater.inflate(R.layout.view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBinding bind(@NonNull View rootView) {
    // The id of the first child view that is missing is reported in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed; for example, if icon and pieProgress are
    // found but subtitle1Icon is not, id is R.id.subtitle1Icon and the message names it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pieProgress;
      PieProgressView pieProgress = ViewBindings.findChildViewById(rootView, id);
      if (pieProgress == null) {
        break missingId;
      }

      id = R.id.subtitle1Icon;
      ImageView subtitle1Icon = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Icon == null) {
        break missingId;
      }

      id = R.id.subtitle1Row;
      LinearLayout subtitle1Row = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Row == null) {
        break missingId;
      }

      id = R.id.subtitle1TextView;
      TextView subtitle1TextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1TextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all six lookups succeed.
      return new ViewActionBinding((ConstraintLayout) rootView, icon, pieProgress, subtitle1Icon,
          subtitle1Row, subtitle1TextView, titleTextView);
    }
    // Resolves the id to its resource name so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
