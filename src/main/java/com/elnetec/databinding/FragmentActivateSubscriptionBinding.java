/*
 * Gives typed access to the views of the fragment_activate_subscription layout, whose root is a
 * LinearLayout. Below the root it exposes a swipe-refresh content view, loading and error views, a
 * logo, a label, the alreadyAccountWithActiveSub button and text, and a methodsRoot layout.
 * inflate creates the tree and delegates to bind, which looks up the eight children in a fixed
 * order and builds the binding only when all of them are present. The fields are final and set
 * once, so a binding describes one inflated tree and has to be recreated for a new one.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentActivateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alreadyAccountWithActiveSubButton;

  @NonNull
  public final TextView alreadyAccountWithActiveSubText;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final TextView choosePaymentMethodLabel;

  /**
   * Typed as SwipeRefreshLayout, so the view with id contentView in the layout has to be one or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout methodsRoot;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentActivateSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button alreadyAccountWithActiveSubButton,
      @NonNull TextView alreadyAccountWithActiveSubText, @NonNull ImageView authLogo,
      @NonNull TextView choosePaymentMethodLabel, @NonNull SwipeRefreshLayout contentView,
      @NonNull ErrorView errorView, @NonNull LoadingView loadingView,
      @NonNull LinearLayout methodsRoot) {
    this.rootView = rootView;
    this.alreadyAccountWithActiveSubButton = alreadyAccountWithActiveSubButton;
    this.alreadyAccountWithActiveSubText = alreadyAccountWithActiveSubText;
    this.authLogo = authLogo;
    this.choosePaymentMethodLabel = choosePaymentMethodLabel;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.methodsRoot = methodsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // without adding it twice; the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_activate_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the class's field order and the first absent id decides the error, so if both
    // authLogo and methodsRoot are missing, only authLogo is reported.
    missingId: {
      id = R.id.alreadyAccountWithActiveSubButton;
      Button alreadyAccountWithActiveSubButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccountWithActiveSubButton == null) {
        break missingId;
      }

      id = R.id.alreadyAccountWithActiveSubText;
      TextView alreadyAccountWithActiveSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccountWithActiveSubText == null) {
        break missingId;
      }

      id = R.id.authLogo;
      ImageView authLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.choosePaymentMethodLabel;
      TextView choosePaymentMethodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.contentView;
      // findChildViewById searches the views below rootView, not rootView itself, so contentView
      // must be a descendant of the root LinearLayout.
      SwipeRefreshLayout contentView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.methodsRoot;
      LinearLayout methodsRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (methodsRoot == null) {
        break missingId;
      }

      // The root cast assumes the inflated root is a LinearLayout; calling bind on any other root
      // view throws ClassCastException here, after all children were found.
      return new FragmentActivateSubscriptionBinding((LinearLayout) rootView,
          alreadyAccountWithActiveSubButton, alreadyAccountWithActiveSubText, authLogo,
          choosePaymentMethodLabel, contentView, errorView, loadingView, methodsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
