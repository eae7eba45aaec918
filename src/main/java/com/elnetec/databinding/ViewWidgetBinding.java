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

/**
 * Binds the widget layout: two texts, an image and three buttons. g refers to the root
 * LinearLayout.
 */
public final class ViewWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageButton d;

  @NonNull
  public final ImageButton e;

  @NonNull
  public final ImageButton f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView h;

  private ViewWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView image, @NonNull ImageButton jumpBackButton,
      @NonNull ImageButton jumpForwardButton, @NonNull ImageButton playPauseButton,
      @NonNull LinearLayout rootContainer, @NonNull TextView topText) {
    this.a = rootView;
    this.b = bottomText;
    this.c = image;
    this.d = jumpBackButton;
    this.e = jumpForwardButton;
    this.f = playPauseButton;
    this.g = rootContainer;
    this.h = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. attachToParent true with a null parent throws
    // NullPointerException at addView.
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
    missingId: {
      // Views are checked in the order bottomText, image, jumpBackButton, jumpForwardButton,
      // playPauseButton, topText. Only the first absent one is reported.
      id = R.ViewIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.jumpBackButton;
      ImageButton jumpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackButton == null) {
        break missingId;
      }

      id = R.ViewIds.jumpForwardButton;
      ImageButton jumpForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardButton == null) {
        break missingId;
      }

      id = R.ViewIds.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The root cast runs before the topText lookup, so a wrong root type is reported even if
      // topText is also missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.ViewIds.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The three ImageButtons share a type, as do bottomText and topText. Reordering these
      // arguments would still compile but bind the wrong views.
      return new ViewWidgetBinding((LinearLayout) rootView, bottomText, image, jumpBackButton,
          jumpForwardButton, playPauseButton, rootContainer, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
