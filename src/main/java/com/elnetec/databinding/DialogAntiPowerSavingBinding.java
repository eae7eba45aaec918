/*
 * Binds the dialog_anti_power_saving layout, a CardView holding two labels, a spacer, two buttons,
 * a toolbar and a LottieAnimationView, to typed public fields. Callers either call inflate, which
 * always finishes in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id and builds an instance only when all seven are found; otherwise it throws, so a
 * constructed binding never holds a null field.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnetec.R;

public final class DialogAntiPowerSavingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as CardView instead of plain View.
   */
  private final CardView rootView;

  public final TextView bottomLabel;

  public final Space bottomMargin;

  public final Button dontShowButton;

  public final LottieAnimationView errorLottieView;

  public final Button settingsButton;

  public final Toolbar toolbar;

  public final TextView topLabel;

  private DialogAntiPowerSavingBinding(CardView rootView, TextView bottomLabel, Space bottomMargin,
      Button dontShowButton, LottieAnimationView errorLottieView, Button settingsButton,
      Toolbar toolbar, TextView topLabel) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.bottomMargin = bottomMargin;
    this.dontShowButton = dontShowButton;
    this.errorLottieView = errorLottieView;
    this.settingsButton = settingsButton;
    this.toolbar = toolbar;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiPowerSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root.
    // Attaching happens below instead, so bind always receives the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_anti_power_saving, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiPowerSavingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the fixed order below, so with several views missing the message names
    // the earliest, e.g. toolbar when both toolbar and topLabel are absent.
    missingId: {
      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.dontShowButton;
      Button dontShowButton = ViewBindings.findChildViewById(rootView, id);
      if (dontShowButton == null) {
        break missingId;
      }

      id = R.id.errorLottieView;
      LottieAnimationView errorLottieView = ViewBindings.findChildViewById(rootView, id);
      if (errorLottieView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new DialogAntiPowerSavingBinding((CardView) rootView, bottomLabel, bottomMargin,
          dontShowButton, errorLottieView, settingsButton, toolbar, topLabel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
