/*
 * Wraps a layout whose root is a ScrollView and exposes eleven required children, among them
 * buttons, text views, a logo image and two Space views. inflate creates the tree and calls bind.
 * bind resolves every child by id and throws a NullPointerException for the first one absent.
 * Unlike the bindings whose rootConstraintLayout is the root itself, here rootConstraintLayout is
 * found by the id root inside the ScrollView, so it is a distinct view from the one getRoot
 * returns.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class FragmentPreAuthP4Binding implements ViewBinding {
  /**
   * Holds the bound view itself and is returned by getRoot; despite the shared "root" wording, it
   * is not the same object as rootConstraintLayout.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final AppCompatButton activateButton;

  @NonNull
  public final TextView activateContent;

  @NonNull
  public final TextView activateTitle;

  /**
   * The Space views leftMargin and rightMargin are required like the others, so a layout that
   * drops either one makes bind fail.
   */
  @NonNull
  public final Space leftMargin;

  @NonNull
  public final TextView loginContent;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final AppCompatButton loginWithPlayButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button otherLoginOptionsButton;

  @NonNull
  public final Space rightMargin;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private; bind supplies every argument only after the null checks on the eleven looked-up
   * views.
   */
  private FragmentPreAuthP4Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton activateButton, @NonNull TextView activateContent,
      @NonNull TextView activateTitle, @NonNull Space leftMargin, @NonNull TextView loginContent,
      @NonNull TextView loginTitle, @NonNull AppCompatButton loginWithPlayButton,
      @NonNull ImageView logoImage, @NonNull Button otherLoginOptionsButton,
      @NonNull Space rightMargin, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootScrollView = rootView;
    this.activateButton = activateButton;
    this.activateContent = activateContent;
    this.activateTitle = activateTitle;
    this.leftMargin = leftMargin;
    this.loginContent = loginContent;
    this.loginTitle = loginTitle;
    this.loginWithPlayButton = loginWithPlayButton;
    this.logoImage = logoImage;
    this.otherLoginOptionsButton = otherLoginOptionsButton;
    this.rightMargin = rightMargin;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentPreAuthP4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreAuthP4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot so it returns the ScrollView root; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_auth_p4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreAuthP4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by field name, from activateButton through rootConstraintLayout.
    // Only the first missing view reaches the exception.
    missingId: {
      id = R.id.activateButton;
      AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activateContent;
      TextView activateContent = ViewBindings.findChildViewById(rootView, id);
      if (activateContent == null) {
        break missingId;
      }

      id = R.id.activateTitle;
      TextView activateTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTitle == null) {
        break missingId;
      }

      id = R.id.leftMargin;
      Space leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.loginContent;
      TextView loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginWithPlayButton;
      AppCompatButton loginWithPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPlayButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.otherLoginOptionsButton;
      Button otherLoginOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginOptionsButton == null) {
        break missingId;
      }

      id = R.id.rightMargin;
      Space rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      // R.id.root is looked up inside rootView, so it resolves to a child ConstraintLayout. The
      // ScrollView passed in is not what this lookup returns.
      id = R.id.root;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      // The cast to ScrollView runs last, so a root of another type throws ClassCastException only
      // once all eleven children are present.
      return new FragmentPreAuthP4Binding((ScrollView) rootView, activateButton, activateContent,
          activateTitle, leftMargin, loginContent, loginTitle, loginWithPlayButton, logoImage,
          otherLoginOptionsButton, rightMargin, rootConstraintLayout);
    }
    // Only a break reaches this point. For example, a missing logoImage leaves id at
    // R.id.logoImage, and the message ends in "id/logoImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
