/*
 * Collects the views of the fragment_install_kids_other_device layout into a holder: a card, a
 * divider container, two images for a logo and a QR code, labels for the step, the QR code,
 * sharing and a separator, and continue and share buttons. The inflate methods always end by
 * calling bind, which can also take a root inflated elsewhere. bind resolves ten children by ID in
 * alphabetical order, and the first absent one ends the binding with a NullPointerException naming
 * its resource. The root must be a ConstraintLayout and is exposed both through getRoot() and as
 * rootContainer.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstallKidsOtherDeviceBinding implements ViewBinding {
  /**
   * Same instance as rootContainer; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout dividerRoot;

  @NonNull
  public final ImageView kidsLogo;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrLabel;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView stepLabel;

  /**
   * Private so that only bind constructs it, after all ten children were found.
   */
  private FragmentInstallKidsOtherDeviceBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView cardRoot, @NonNull final Button continueButton,
      @NonNull final FrameLayout dividerRoot, @NonNull final ImageView kidsLogo,
      @NonNull final TextView orLabel, @NonNull final ImageView qrCodeImage,
      @NonNull final TextView qrLabel, @NonNull final ConstraintLayout rootContainer,
      @NonNull final Button shareButton, @NonNull final TextView shareLabel,
      @NonNull final TextView stepLabel) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.continueButton = continueButton;
    this.dividerRoot = dividerRoot;
    this.kidsLogo = kidsLogo;
    this.orLabel = orLabel;
    this.qrCodeImage = qrCodeImage;
    this.qrLabel = qrLabel;
    this.rootContainer = rootContainer;
    this.shareButton = shareButton;
    this.shareLabel = shareLabel;
    this.stepLabel = stepLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallKidsOtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallKidsOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_install_kids_other_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallKidsOtherDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first missing ID in alphabetical order is the one reported; for example, if both
      // cardRoot and shareButton are absent, only cardRoot appears in the message.
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, R.id.cardRoot);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dividerRoot;
      // Each lookup's type comes from the declared variable; a view of another class under this ID
      // would throw a ClassCastException rather than the missing-view error.
      FrameLayout dividerRoot = ViewBindings.findChildViewById(rootView, R.id.dividerRoot);
      if (dividerRoot == null) {
        break missingId;
      }

      id = R.id.kidsLogo;
      ImageView kidsLogo = ViewBindings.findChildViewById(rootView, R.id.kidsLogo);
      if (kidsLogo == null) {
        break missingId;
      }

      id = R.id.orLabel;
      TextView orLabel = ViewBindings.findChildViewById(rootView, R.id.orLabel);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      // The QR image is only located here; nothing in this binder sets its content.
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, R.id.qrCodeImage);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrLabel;
      TextView qrLabel = ViewBindings.findChildViewById(rootView, R.id.qrLabel);
      if (qrLabel == null) {
        break missingId;
      }

      // The root is cast between the qrLabel and shareButton lookups, so a wrong root type is
      // reported before any missing share or step views.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareLabel;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, R.id.shareLabel);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.stepLabel;
      TextView stepLabel = ViewBindings.findChildViewById(rootView, R.id.stepLabel);
      if (stepLabel == null) {
        break missingId;
      }

      // rootView and rootContainer are the same ConstraintLayout passed twice.
      return new FragmentInstallKidsOtherDeviceBinding((ConstraintLayout) rootView, cardRoot,
          continueButton, dividerRoot, kidsLogo, orLabel, qrCodeImage, qrLabel, rootContainer,
          shareButton, shareLabel, stepLabel);
    }
    // id is still set to the ID whose lookup returned null, so the exception names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
