/*
 * Inflates or wraps the view_number_picker layout and holds typed references to a decrement
 * button, a value TextView and an increment button. The inflate overloads hand the tree to bind.
 * bind requires all three children in a fixed order and throws on the first one missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no rootContainer field here, so the RelativeLayout root is reachable only through
 * getRoot.
 */
public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final TextView displayedValueText;

  @NonNull
  public final ImageButton incrementButton;

  private ViewNumberPickerBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton decrementButton, @NonNull TextView displayedValueText,
      @NonNull ImageButton incrementButton) {
    this.root = root;
    this.decrementButton = decrementButton;
    this.displayedValueText = displayedValueText;
    this.incrementButton = incrementButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed is always false, so the inflater returns the picker's root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is decrementButton, displayedValueText, incrementButton. A null at any step skips
    // the rest and jumps to the error after the block.
    missingId: {
      id = R.id.decrementButton;
      // If the view with this ID is not an ImageButton, the assignment throws ClassCastException.
      ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.displayedValueText;
      TextView displayedValueText = ViewBindings.findChildViewById(rootView, id);
      if (displayedValueText == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all three children are found.
      return new ViewNumberPickerBinding((RelativeLayout) rootView, decrementButton,
          displayedValueText, incrementButton);
    }
    // If decrementButton exists but displayedValueText does not, id holds R.id.displayedValueText
    // and incrementButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
