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

public final class DialogKidsRegulationsAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ScrollView agreementTextRoot;

  /**
   * Same object as the root; it is taken by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogKidsRegulationsAgreementBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogKidsRegulationsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKidsRegulationsAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_kids_regulations_agreement, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKidsRegulationsAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Order fixes which id is reported: with agreeButton and agreementTextRoot both absent,
      // agreeButton is named.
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

      // Both this cast and the one in the return require a ConstraintLayout root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogKidsRegulationsAgreementBinding((ConstraintLayout) rootView, agreeButton,
          agreementText, agreementTextRoot, rootLayout);
    }
    // id still holds the required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
