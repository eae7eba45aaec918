/*
 * Binds the widget layout: a LinearLayout root with top and bottom text, an image, and jump-back,
 * play/pause and jump-forward image buttons. inflate builds the tree detached, attaches it only
 * when asked and passes the root to bind. bind looks up the six child views in a fixed order,
 * casting the root partway through. It returns a binding only when all six are found, so every
 * field is non-null.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton jumpBackButton;

  @NonNull
  public final ImageButton jumpForwardButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView topText;

  private ViewWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView image, @NonNull ImageButton jumpBackButton,
      @NonNull ImageButton jumpForwardButton, @NonNull ImageButton playPauseButton,
      @NonNull LinearLayout rootContainer, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.image = image;
    this.jumpBackButton = jumpBackButton;
    this.jumpForwardButton = jumpForwardButton;
    this.playPauseButton = playPauseButton;
    this.rootContainer = rootContainer;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind. A null parent with
    // attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups follow the alphabetical order of the ids. If topText and image were both missing,
    // the message names image, because image is checked first.
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jumpBackButton;
      ImageButton jumpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackButton == null) {
        break missingId;
      }

      id = R.id.jumpForwardButton;
      ImageButton jumpForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the five lookups
      // above succeed and before topText is tried.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ViewWidgetBinding((LinearLayout) rootView, bottomText, image, jumpBackButton,
          jumpForwardButton, playPauseButton, rootContainer, topText);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
