/*
 * Gives typed access to the fragment_choose_kids_device layout: a continue button, a divider,
 * header and step labels, two ActionView options named for this and another device, and the
 * ConstraintLayout root, also exposed as container. inflate creates the tree and delegates to
 * bind, which finds the six children in field order and builds the binding only when all exist.
 * The two options share a type, so which view lands in which field rests only on the ids and on
 * argument order.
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
import com.elnetec.presentation.common.widget.ActionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseKidsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * A plain View that bind never casts, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ActionView otherDeviceOption;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final ActionView thisDeviceOption;

  /**
   * otherDeviceOption and thisDeviceOption are both ActionView, and headerLabel and stepLabel are
   * both TextView; keep the bind call's arguments in this order, since a swap would still
   * type-check.
   */
  private FragmentChooseKidsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull View divider, @NonNull TextView headerLabel,
      @NonNull ActionView otherDeviceOption, @NonNull ConstraintLayout container,
      @NonNull TextView stepLabel, @NonNull ActionView thisDeviceOption) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.divider = divider;
    this.headerLabel = headerLabel;
    this.otherDeviceOption = otherDeviceOption;
    this.container = container;
    this.stepLabel = stepLabel;
    this.thisDeviceOption = thisDeviceOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseKidsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseKidsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent lends only layout parameters; addView attaches the root
    // below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_kids_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseKidsDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.otherDeviceOption;
      ActionView otherDeviceOption = (ActionView) ViewBindings.findChildViewById(rootView, id);
      if (otherDeviceOption == null) {
        break missingId;
      }

      // The root cast comes before stepLabel only because of field order; a root that is not a
      // ConstraintLayout throws ClassCastException here, before stepLabel and thisDeviceOption are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.stepLabel;
      TextView stepLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.thisDeviceOption;
      ActionView thisDeviceOption = (ActionView) ViewBindings.findChildViewById(rootView, id);
      if (thisDeviceOption == null) {
        break missingId;
      }

      return new FragmentChooseKidsDeviceBinding((ConstraintLayout) rootView, continueButton,
          divider, headerLabel, otherDeviceOption, container, stepLabel, thisDeviceOption);
    }
    // Example: if thisDeviceOption alone is missing, the five earlier lookups succeed and the
    // message ends with the resource name of thisDeviceOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
