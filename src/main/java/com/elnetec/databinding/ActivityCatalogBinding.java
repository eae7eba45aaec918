/*
 * Inflates or wraps the catalog screen layout, which has a RelativeLayout root, and returns its
 * eight child views as typed final fields. The logo, label, button, spinner, loading view and
 * error view all come from one tree. The inflate overloads funnel into bind. bind checks that
 * every child is present before it builds the object, so a caller never receives a binding with
 * some fields unset.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final TextView chooseCatalogLabel;

  @NonNull
  public final ConstraintLayout chooseCatalogRoot;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CompoundIconTextView errorView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final Space topMargin;

  private ActivityCatalogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authLogo,
      @NonNull TextView chooseCatalogLabel, @NonNull ConstraintLayout chooseCatalogRoot,
      @NonNull Button continueButton, @NonNull CompoundIconTextView errorView,
      @NonNull LinearLayout loadingView, @NonNull PowerSpinnerView spinner,
      @NonNull Space topMargin) {
    this.rootView = rootView;
    this.authLogo = authLogo;
    this.chooseCatalogLabel = chooseCatalogLabel;
    this.chooseCatalogRoot = chooseCatalogRoot;
    this.continueButton = continueButton;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.spinner = spinner;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding to it happens after inflation and
    // needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // The eight checks run in field order, and id is reassigned before each one. When a break
    // fires, the value left in id is the first absent ID in that order, and that is the one
    // reported even if several views are missing.
    missingId: {
      id = R.id.authLogo;
      ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.chooseCatalogLabel;
      TextView chooseCatalogLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseCatalogLabel == null) {
        break missingId;
      }

      id = R.id.chooseCatalogRoot;
      ConstraintLayout chooseCatalogRoot = ViewBindings.findChildViewById(rootView, id);
      if (chooseCatalogRoot == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      CompoundIconTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.spinner;
      PowerSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.topMargin;
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of the wrong
      // type therefore throws ClassCastException rather than the missing-view error.
      return new ActivityCatalogBinding((RelativeLayout) rootView, authLogo, chooseCatalogLabel,
          chooseCatalogRoot, continueButton, errorView, loadingView, spinner, topMargin);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form. For example, a
    // missing spinner yields "Missing required view with ID: <package>:id/spinner". The exception
    // type is NullPointerException even though no null reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
