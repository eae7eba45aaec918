/*
 * Collects the views of the fragment_input_kids_or_family_name layout, a step label, a label, a
 * name edit text with its wrapper and a continue button, into one holder with non-null fields. The
 * inflate methods always end by calling bind, which can also take a root inflated elsewhere. bind
 * finds each child by ID in alphabetical order, and the first absent one aborts with an exception
 * naming its resource. The root must be a ConstraintLayout, exposed both through getRoot() and as
 * rootContainer.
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

import com.elnetec.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInputKidsOrFamilyNameBinding implements ViewBinding {
  /**
   * Same object as rootContainer; kept private behind getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputWrapper;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView stepLabel;

  /**
   * Private so that instances exist only after bind has checked every view.
   */
  private FragmentInputKidsOrFamilyNameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button continueButton, @NonNull final TextView label,
      @NonNull final TextInputEditText nameInput,
      @NonNull final TextInputLayout nameInputWrapper,
      @NonNull final ConstraintLayout rootContainer, @NonNull final TextView stepLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.label = label;
    this.nameInput = nameInput;
    this.nameInputWrapper = nameInputWrapper;
    this.rootContainer = rootContainer;
    this.stepLabel = stepLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputKidsOrFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputKidsOrFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual; a true attachToParent with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.fragment_input_kids_or_family_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputKidsOrFamilyNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      // The edit text and its wrapper are resolved by separate IDs, and both are required.
      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.nameInput);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputWrapper;
      TextInputLayout nameInputWrapper = ViewBindings.findChildViewById(rootView, R.id.nameInputWrapper);
      if (nameInputWrapper == null) {
        break missingId;
      }

      // Cast before stepLabel is looked up, so a root of the wrong type throws a
      // ClassCastException even if stepLabel is also missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.stepLabel;
      // stepLabel comes last in the alphabetical order, so it is named only when every earlier ID
      // was found.
      TextView stepLabel = ViewBindings.findChildViewById(rootView, R.id.stepLabel);
      if (stepLabel == null) {
        break missingId;
      }

      return new FragmentInputKidsOrFamilyNameBinding((ConstraintLayout) rootView, continueButton,
          label, nameInput, nameInputWrapper, rootContainer, stepLabel);
    }
    // The message uses the resource name of the ID in id, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
