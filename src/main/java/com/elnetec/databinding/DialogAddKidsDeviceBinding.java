/*
 * Binds the dialog_add_kids_device layout: inflate builds the view tree, and bind looks up the
 * text field and its wrapping layout by id. The resulting object holds direct references to those
 * two views and the root. bind fails fast with a NullPointerException naming the first missing id
 * rather than returning a partial binding.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, so instances come only from bind,
 * either directly or through inflate.
 */
public final class DialogAddKidsDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText kidNameInput;

  @NonNull
  public final TextInputLayout kidNameInputWrapper;

  private DialogAddKidsDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText kidNameInput, @NonNull TextInputLayout kidNameInputWrapper) {
    this.rootView = rootView;
    this.kidNameInput = kidNameInput;
    this.kidNameInputWrapper = kidNameInputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddKidsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddKidsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // keeps the returned view the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_add_kids_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddKidsDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.kidNameInput;
      TextInputEditText kidNameInput = ViewBindings.findChildViewById(rootView, id);
      if (kidNameInput == null) {
        break missingId;
      }

      id = R.id.kidNameInputWrapper;
      TextInputLayout kidNameInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (kidNameInputWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddKidsDeviceBinding((LinearLayout) rootView, kidNameInput,
          kidNameInputWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
