/*
 * Holds typed references to one element of the item-sets list: a card, its image and its label,
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves cardRoot, image
 * and label in that order and throws on the first one it cannot find, so a constructed binding
 * holds all three.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewScreenSectionItemSetsElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewScreenSectionItemSetsElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull ImageView image, @NonNull TextView label,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.image = image;
    this.label = label;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionItemSetsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout attributes get no LayoutParams from a parent,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionItemSetsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // while inflate still returns the root. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_screen_section_item_sets_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionItemSetsElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Order decides the error. If image and label are both missing, the exception names image,
    // because id is overwritten only just before each lookup.
    missingId: {
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root serves as both rootView and rootContainer. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewScreenSectionItemSetsElementBinding((ConstraintLayout) rootView, cardRoot,
          image, label, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
