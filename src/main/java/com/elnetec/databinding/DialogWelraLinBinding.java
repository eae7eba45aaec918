/*
 * Wraps the views of the dialog_sub_detected layout in typed fields: an image, two text labels, a
 * button, a Toolbar and an HtmlTextView inside a CardView root. Either inflate overload leads to
 * bind. bind resolves the six children in field order, then casts the root and calls the private
 * constructor, so a returned binding always has every field set. A missing child stops bind at
 * that lookup with a NullPointerException carrying the child's resource name.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binding for R.layout.dialog_sub_detected, rooted in a CardView. Its fields mirror
 * DialogLanriNixBinding's names and types, yet it is a separate class bound only to this
 * layout.
 */
public final class DialogWelraLinBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final Button button;

  /**
   * Typed as the AppCompat Toolbar, so a layout using the platform Toolbar class under this ID
   * would make bind fail with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final HtmlTextView underButtonLabel;

  private DialogWelraLinBinding(@NonNull CardView root, @NonNull ImageView backgroundImage,
      @NonNull TextView bottomLabel, @NonNull Button button, @NonNull Toolbar toolbar,
      @NonNull TextView topLabel, @NonNull HtmlTextView underButtonLabel) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.bottomLabel = bottomLabel;
    this.button = button;
    this.toolbar = toolbar;
    this.topLabel = topLabel;
    this.underButtonLabel = underButtonLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogWelraLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelraLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this root, which bind casts to CardView.
    // Attaching is done afterwards if asked.
    View root = inflater.inflate(R.layout.dialog_sub_detected, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelraLinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.underButtonLabel;
      HtmlTextView underButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (underButtonLabel == null) {
        break missingId;
      }

      // If only underButtonLabel were absent, the five earlier lookups would succeed and the break
      // just before this line would make the message name underButtonLabel.
      return new DialogWelraLinBinding((CardView) rootView, backgroundImage, bottomLabel, button,
          toolbar, topLabel, underButtonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
