/*
 * Wraps the add-email dialog layout, a LinearLayout root holding a CredentialsLayout, and exposes
 * that child as a typed final field. Both inflate overloads end in bind, which has a single lookup
 * to verify before it constructs the binding.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.screen.auth.common.CredentialsLayout;

public final class DialogAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CredentialsLayout credentialsLayout;

  private DialogAddEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CredentialsLayout credentialsLayout) {
    this.rootView = rootView;
    this.credentialsLayout = credentialsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // With a single lookup, reaching the error below always means credentialsLayout was absent,
    // and the message names that ID.
    missingId: {
      id = R.id.credentialsLayout;
      CredentialsLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogAddEmailBinding((LinearLayout) rootView, credentialsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
