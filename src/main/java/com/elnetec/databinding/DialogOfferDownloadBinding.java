/*
 * Binds the dialog_offer_download layout, a CardView with a blurred background ImageView, a
 * RoundedCoverFrameView, two labels, a button, a spacer and a toolbar, to typed public fields.
 * Each inflate call ends in bind, and bind can also wrap a root inflated elsewhere. bind resolves
 * all seven children by id and throws on the first one missing, so a constructed binding never has
 * a null field.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.RoundedCoverFrameView;

public final class DialogOfferDownloadBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as CardView.
   */
  private final CardView rootView;

  public final ImageView backgroundBlur;

  public final TextView bottomLabel;

  public final Space bottomMargin;

  public final Button button;

  public final RoundedCoverFrameView coverFrame;

  public final Toolbar toolbar;

  public final TextView topLabel;

  private DialogOfferDownloadBinding(CardView rootView, ImageView backgroundBlur,
      TextView bottomLabel, Space bottomMargin, Button button, RoundedCoverFrameView coverFrame,
      Toolbar toolbar, TextView topLabel) {
    this.rootView = rootView;
    this.backgroundBlur = backgroundBlur;
    this.bottomLabel = bottomLabel;
    this.bottomMargin = bottomMargin;
    this.button = button;
    this.coverFrame = coverFrame;
    this.toolbar = toolbar;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With null parent and false, the root is inflated detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value returned is the layout root, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_offer_download, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in the order below; when several are missing, e.g. button and coverFrame,
    // the message reports the earlier one, button.
    missingId: {
      id = R.id.backgroundBlur;
      ImageView backgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlur == null) {
        break missingId;
      }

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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      // findChildViewById is generic, so assigning to RoundedCoverFrameView throws
      // ClassCastException if the view with this id is of another type.
      RoundedCoverFrameView coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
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

      // All lookups succeeded; the root must be a CardView or this cast throws ClassCastException.
      return new DialogOfferDownloadBinding((CardView) rootView, backgroundBlur, bottomLabel,
          bottomMargin, button, coverFrame, toolbar, topLabel);
    }
    // The int id of the missing view becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
