/*
 * Binds the associated device item, a ConstraintLayout root with twelve child views found by id:
 * image views, text views, two buttons, an image button, a card view, a divider and container
 * layouts. inflate creates the view and passes it to bind, which looks the twelve children up in
 * alphabetical id order and builds the binding only when all are found; the public layout field is
 * the root itself. A missing child makes bind throw NullPointerException naming the first missing
 * id in that order.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewAssociatedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  /**
   * A CardView child, distinct from root and from layout, which are both the outer
   * ConstraintLayout.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView codeCopyIcon;

  @NonNull
  public final LinearLayout codeRoot;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button regenerateCodeButton;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Same object as root; no child lookup backs it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button shareUrlButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout topRowRoot;

  private ViewAssociatedDeviceBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull CardView cardRoot, @NonNull ImageView codeCopyIcon, @NonNull LinearLayout codeRoot,
      @NonNull TextView codeText, @NonNull View divider, @NonNull TextView nameText,
      @NonNull Button regenerateCodeButton, @NonNull ImageButton removeButton,
      @NonNull ConstraintLayout layout, @NonNull Button shareUrlButton,
      @NonNull TextView statusText, @NonNull RelativeLayout topRowRoot) {
    this.root = root;
    this.avatar = avatar;
    this.cardRoot = cardRoot;
    this.codeCopyIcon = codeCopyIcon;
    this.codeRoot = codeRoot;
    this.codeText = codeText;
    this.divider = divider;
    this.nameText = nameText;
    this.regenerateCodeButton = regenerateCodeButton;
    this.removeButton = removeButton;
    this.layout = layout;
    this.shareUrlButton = shareUrlButton;
    this.statusText = statusText;
    this.topRowRoot = topRowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAssociatedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssociatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the item root is returned and bound; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_associated_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssociatedDeviceBinding bind(@NonNull View rootView) {
    // The id of the first child view that is missing is reported in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; with
    // twelve lookups only the first missing one is reported, for example topRowRoot when every
    // other child exists.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.codeCopyIcon;
      ImageView codeCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeCopyIcon == null) {
        break missingId;
      }

      id = R.id.codeRoot;
      LinearLayout codeRoot = ViewBindings.findChildViewById(rootView, id);
      if (codeRoot == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Bound as a plain View, so any view type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.regenerateCodeButton;
      Button regenerateCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (regenerateCodeButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      // Must be an ImageButton, unlike the two Button lookups, or the assignment throws
      // ClassCastException.
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups; a root of another type throws
      // ClassCastException before shareUrlButton is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.shareUrlButton;
      Button shareUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.topRowRoot;
      RelativeLayout topRowRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRowRoot == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field of the binding is non-null.
      return new ViewAssociatedDeviceBinding((ConstraintLayout) rootView, avatar, cardRoot, codeCopyIcon, codeRoot, codeText, divider, nameText, regenerateCodeButton, removeButton, layout, shareUrlButton, statusText, topRowRoot);
    }
    // getResourceName turns the stored id into its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
