/*
 * Inflates or wraps the view_onboarding_step layout and exposes typed references to its Guideline,
 * ImageView, title and subtitle TextViews, and its ConstraintLayout root. The inflate overloads
 * pass the tree to bind. bind checks the children in a fixed order, with the root cast placed
 * between them. The first missing child ends binding with an exception naming its ID.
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
import androidx.constraintlayout.widget.Guideline;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOnboardingStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * This is the same instance that getRoot returns, because both come from rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ViewOnboardingStepBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.root = root;
    this.guideline = guideline;
    this.image = image;
    this.rootContainer = rootContainer;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view returned is the step's own root, whatever the
    // flag.
    View root = inflater.inflate(R.layout.view_onboarding_step, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is guideline, image, root cast, subtitleLabel, titleLabel. A null breaks out
    // immediately, leaving later IDs unchecked.
    missingId: {
      id = R.id.guideline;
      // If this ID belongs to something other than a Guideline, the assignment throws
      // ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException only after guideline and image are found, and before either label is
      // checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ViewOnboardingStepBinding((ConstraintLayout) rootView, guideline, image,
          rootContainer, subtitleLabel, titleLabel);
    }
    // If guideline, image and subtitleLabel exist but titleLabel does not, id holds
    // R.id.titleLabel and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
