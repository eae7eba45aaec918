package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAnonUserTosAndPpAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ScrollView agreementTextRoot;

  /**
   * Same object as getRoot() returns, taken from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogAnonUserTosAndPpAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agreeButton, @NonNull TextView agreementText,
      @NonNull ScrollView agreementTextRoot, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreementText = agreementText;
    this.agreementTextRoot = agreementTextRoot;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnonUserTosAndPpAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnonUserTosAndPpAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view,
    // and keeps the returned view the layout root that bind expects; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.dialog_anon_user_tos_and_pp_agreement, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnonUserTosAndPpAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.agreeButton;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreementTextRoot;
      ScrollView agreementTextRoot = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextRoot == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this cast and the one in the return both need a
      // ConstraintLayout root or throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogAnonUserTosAndPpAgreementBinding((ConstraintLayout) rootView, agreeButton,
          agreementText, agreementTextRoot, rootLayout);
    }
    // Reached only by a break, with id still holding the id that failed; for example, it holds
    // agreementText if the button was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
