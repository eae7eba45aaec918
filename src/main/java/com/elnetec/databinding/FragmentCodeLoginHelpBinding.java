/*
 * Collects the views of the fragment_code_login_help layout (a label, a logo image and two
 * buttons) into one holder with typed, non-null fields. Callers either use one of the two inflate
 * methods, which always end by calling bind, or pass a root they inflated themselves straight to
 * bind. bind looks up each child by ID and stops at the first one that is absent, so a returned
 * binding never has an empty field. The root must be a ConstraintLayout and is exposed both
 * through getRoot() and as rootContainer.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCodeLoginHelpBinding implements ViewBinding {
  /**
   * Same object as rootContainer; kept private so getRoot() can return it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView almostDoneLabel;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final Button returnToElnetecButton;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Button useTheCodeButton;

  /**
   * Private so that instances come only from bind, which has already rejected any null view before
   * this runs.
   */
  private FragmentCodeLoginHelpBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView almostDoneLabel, @NonNull final ImageView authLogo,
      @NonNull final Button returnToElnetecButton, @NonNull final ConstraintLayout rootContainer,
      @NonNull final Button useTheCodeButton) {
    this.rootView = rootView;
    this.almostDoneLabel = almostDoneLabel;
    this.authLogo = authLogo;
    this.returnToElnetecButton = returnToElnetecButton;
    this.rootContainer = rootContainer;
    this.useTheCodeButton = useTheCodeButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards; when
    // attachToParent is true, parent must not be null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_code_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so if several views are missing, the first
      // in that order is the one reported.
      id = R.id.almostDoneLabel;
      TextView almostDoneLabel = ViewBindings.findChildViewById(rootView, R.id.almostDoneLabel);
      if (almostDoneLabel == null) {
        break missingId;
      }

      id = R.id.authLogo;
      ImageView authLogo = ViewBindings.findChildViewById(rootView, R.id.authLogo);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.returnToElnetecButton;
      Button returnToElnetecButton = ViewBindings.findChildViewById(rootView, R.id.returnToElnetecButton);
      if (returnToElnetecButton == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up by ID; a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.useTheCodeButton;
      Button useTheCodeButton = ViewBindings.findChildViewById(rootView, R.id.useTheCodeButton);
      if (useTheCodeButton == null) {
        break missingId;
      }

      return new FragmentCodeLoginHelpBinding((ConstraintLayout) rootView, almostDoneLabel,
          authLogo, returnToElnetecButton, rootContainer, useTheCodeButton);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null; for
    // example, a layout lacking useTheCodeButton produces a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
