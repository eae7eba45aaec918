/*
 * Binds an activation method row on a RelativeLayout: a logo image, a name, a price and a
 * strikethrough price. bind looks up those four children by id, in that order, and builds the
 * binding only if every one is found; otherwise it throws NullPointerException naming the first
 * missing id. The public layout field is the root itself, taken between the lookups, so it and
 * getRoot return the same view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewActivationMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Same view as root, not a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView strikethroughPrice;

  private ViewActivationMethodBinding(@NonNull RelativeLayout root, @NonNull ImageView logoImage,
      @NonNull TextView name, @NonNull TextView price, @NonNull RelativeLayout layout,
      @NonNull TextView strikethroughPrice) {
    this.root = root;
    this.logoImage = logoImage;
    this.name = name;
    this.price = price;
    this.layout = layout;
    this.strikethroughPrice = strikethroughPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewActivationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind receives the row itself.
    View root = inflater.inflate(R.layout.view_activation_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivationMethodBinding bind(@NonNull View rootView) {
    // The id of the first child view that is missing is reported in the exception.
    int id;
    // Leaving this block through break skips construction and falls through to the throw below.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // No lookup is needed for the root, and a root of another type throws ClassCastException
      // here, before strikethroughPrice is searched.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.strikethroughPrice;
      TextView strikethroughPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikethroughPrice == null) {
        break missingId;
      }

      return new ViewActivationMethodBinding((RelativeLayout) rootView, logoImage, name, price,
          layout, strikethroughPrice);
    }
    // id still holds the failing lookup; if only strikethroughPrice is absent, the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
