/*
 * Gives typed access to the player texts layout: its two image buttons and its subtitle switcher.
 * Both inflate overloads create the view tree and pass it to bind. bind looks up each child by id
 * and builds the binding only when all three are found. Otherwise it throws an exception that
 * names the missing id.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_player_texts. bind returns every field non-null or throws.
 */
public final class ViewPlayerTextsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextSwitcher playerSubtitleText;

  @NonNull
  public final ImageButton previousButton;

  private ViewPlayerTextsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton nextButton,
      @NonNull TextSwitcher playerSubtitleText, @NonNull ImageButton previousButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playerSubtitleText = playerSubtitleText;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; it is added by hand afterwards. parent must be
    // non-null when attachToParent is true, or the addView call fails.
    View root = inflater.inflate(R.layout.view_player_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerTextsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that was missing, so the code after the block
    // can name it.
    missingId: {
      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playerSubtitleText;
      TextSwitcher playerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitleText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout.
      return new ViewPlayerTextsBinding((RelativeLayout) rootView, nextButton, playerSubtitleText,
          previousButton);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
