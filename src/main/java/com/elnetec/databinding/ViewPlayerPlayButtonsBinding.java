/*
 * Inflates or wraps the view_player_play_buttons layout and holds typed references to seven
 * children: an image, layout and text for jumping back, the same three for jumping forward, and a
 * PlayPauseView. The LinearLayout root is exposed through getRoot and rootContainer. The inflate
 * overloads feed bind, which checks the children in a fixed order. bind throws on the first one
 * missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.playpause.PlayPauseView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerPlayButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView jumpBackImage;

  @NonNull
  public final RelativeLayout jumpBackLayout;

  @NonNull
  public final TextView jumpBackText;

  @NonNull
  public final ImageView jumpForwardImage;

  @NonNull
  public final RelativeLayout jumpForwardLayout;

  @NonNull
  public final TextView jumpForwardText;

  @NonNull
  public final PlayPauseView playPause;

  /**
   * This is the same LinearLayout instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ViewPlayerPlayButtonsBinding(@NonNull LinearLayout root,
      @NonNull ImageView jumpBackImage, @NonNull RelativeLayout jumpBackLayout,
      @NonNull TextView jumpBackText, @NonNull ImageView jumpForwardImage,
      @NonNull RelativeLayout jumpForwardLayout, @NonNull TextView jumpForwardText,
      @NonNull PlayPauseView playPause, @NonNull LinearLayout rootContainer) {
    this.root = root;
    this.jumpBackImage = jumpBackImage;
    this.jumpBackLayout = jumpBackLayout;
    this.jumpBackText = jumpBackText;
    this.jumpForwardImage = jumpForwardImage;
    this.jumpForwardLayout = jumpForwardLayout;
    this.jumpForwardText = jumpForwardText;
    this.playPause = playPause;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayerPlayButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerPlayButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is this layout's root and parent only informs its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_player_play_buttons, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerPlayButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is jumpBackImage, jumpBackLayout, jumpBackText, jumpForwardImage,
    // jumpForwardLayout, jumpForwardText, playPause. Breaking out at the first null leaves every
    // later ID unchecked.
    missingId: {
      id = R.id.jumpBackImage;
      // If the view with this ID is not an ImageView, the assignment throws ClassCastException
      // rather than the missing-view message.
      ImageView jumpBackImage = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackImage == null) {
        break missingId;
      }

      id = R.id.jumpBackLayout;
      RelativeLayout jumpBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackLayout == null) {
        break missingId;
      }

      id = R.id.jumpBackText;
      TextView jumpBackText = ViewBindings.findChildViewById(rootView, id);
      if (jumpBackText == null) {
        break missingId;
      }

      id = R.id.jumpForwardImage;
      ImageView jumpForwardImage = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardImage == null) {
        break missingId;
      }

      id = R.id.jumpForwardLayout;
      RelativeLayout jumpForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardLayout == null) {
        break missingId;
      }

      id = R.id.jumpForwardText;
      TextView jumpForwardText = ViewBindings.findChildViewById(rootView, id);
      if (jumpForwardText == null) {
        break missingId;
      }

      id = R.id.playPause;
      // This must resolve to a PlayPauseView; a view of another type with this ID throws
      // ClassCastException here.
      PlayPauseView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // The root is cast after all seven lookups, so a root that is not a LinearLayout throws
      // ClassCastException last.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ViewPlayerPlayButtonsBinding((LinearLayout) rootView, jumpBackImage,
          jumpBackLayout, jumpBackText, jumpForwardImage, jumpForwardLayout, jumpForwardText,
          playPause, rootContainer);
    }
    // id names the first child not found. If the three jump-back views and jumpForwardImage exist
    // but jumpForwardLayout does not, the message names id/jumpForwardLayout, and jumpForwardText
    // and playPause are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
