/*
 * Collects the two views of the fragment_forgot_pass layout, a CredentialsLayout and a
 * restore-password button, into a holder with non-null fields. The inflate methods always end by
 * calling bind, which can also take a root inflated elsewhere. bind finds each child by ID and
 * throws with the missing resource's name as soon as one is absent. The root must be a
 * LinearLayout; unlike the other binders here, it has no separate field and is reachable only
 * through getRoot().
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

public final class FragmentForgotPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CredentialsLayout credentialsLayout;

  @NonNull
  public final Button restorePasswordButton;

  /**
   * Private so that only bind builds instances, after both children were found.
   */
  private FragmentForgotPassBinding(@NonNull final LinearLayout rootView,
      @NonNull final CredentialsLayout credentialsLayout,
      @NonNull final Button restorePasswordButton) {
    this.rootView = rootView;
    this.credentialsLayout = credentialsLayout;
    this.restorePasswordButton = restorePasswordButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.credentialsLayout;
      // The credentials view is a project widget looked up like any other child; a different class
      // under this ID would fail the assignment with a ClassCastException.
      CredentialsLayout credentialsLayout = ViewBindings.findChildViewById(rootView, R.id.credentialsLayout);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.restorePasswordButton;
      Button restorePasswordButton = ViewBindings.findChildViewById(rootView, R.id.restorePasswordButton);
      if (restorePasswordButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both lookups, so missing children are
      // reported before a wrong root type.
      return new FragmentForgotPassBinding((LinearLayout) rootView, credentialsLayout,
          restorePasswordButton);
    }
    // id names the child whose lookup returned null, for example restorePasswordButton when only
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
