/*
 * Holds the views of the item_grid_home_block layout: a CardView root containing a
 * ConstraintLayout, a divider, an image and a title. inflate creates the tree and delegates to
 * bind, which finds each child by id in a fixed order and throws naming the first missing one. The
 * root itself is cast and exposed twice, as rootView and as cardContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemGridHomeBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView title;

  private ItemGridHomeBlockBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull View divider, @NonNull ImageView image,
      @NonNull CardView cardContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.divider = divider;
    this.image = image;
    this.cardContainer = cardContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridHomeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridHomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; the adding happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_grid_home_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridHomeBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Lookups run cardRoot, divider, image, title. If image is absent, id still holds R.id.image
      // when the break leaves the block, and that name is reported.
      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup: the card container is the root itself, and this cast throws ClassCastException
      // if the root is not a CardView.
      CardView cardContainer = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGridHomeBlockBinding((CardView) rootView, cardRoot, divider, image,
          cardContainer, title);
    }
    // Only a break reaches here, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
