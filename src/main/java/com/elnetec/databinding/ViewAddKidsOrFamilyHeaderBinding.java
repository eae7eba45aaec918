/*
 * Binds a header with a label and a button on a ConstraintLayout root. bind finds the button and
 * then the label by id and, if both exist, returns a binding whose layout field is the root
 * itself. If either is missing it throws NullPointerException with the name of the first missing
 * id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewAddKidsOrFamilyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView label;

  /**
   * Same object as root, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ViewAddKidsOrFamilyHeaderBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull TextView label, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.button = button;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAddKidsOrFamilyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddKidsOrFamilyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params, but the header is attached, if at all, by addView
    // afterwards.
    View root = inflater.inflate(R.layout.view_add_kids_or_family_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddKidsOrFamilyHeaderBinding bind(@NonNull View rootView) {
    // The id of the first child view that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only once button is found, so a layout lacking both reports button.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ViewAddKidsOrFamilyHeaderBinding((ConstraintLayout) rootView, button, label,
          layout);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
