/*
 * Gives typed access to the fragment_change_pass layout: a LinearLayout root with a
 * change-password button and a CredentialsLayout below it. inflate creates the tree and calls
 * bind, which finds both children below the root and fails with a NullPointerException naming the
 * first one that is absent.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.screen.auth.common.CredentialsLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChangePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePasswordButton;

  /**
   * Of the imported CredentialsLayout type; the view with id credentials must be this class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CredentialsLayout credentials;

  private FragmentChangePassBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePasswordButton, @NonNull CredentialsLayout credentials) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.credentials = credentials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent lends only layout parameters; the attach is done by addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.changePasswordButton;
      Button changePasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.credentials;
      CredentialsLayout credentials = (CredentialsLayout) ViewBindings.findChildViewById(rootView, id);
      if (credentials == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both children were found.
      return new FragmentChangePassBinding((LinearLayout) rootView, changePasswordButton,
          credentials);
    }
    // If changePasswordButton is missing, credentials is never looked up and the message names
    // changePasswordButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
