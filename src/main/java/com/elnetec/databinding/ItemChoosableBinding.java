/*
 * Holds typed references to the views of the item_choosable layout, whose root is a
 * RelativeLayout. Both inflate methods build the view tree and hand its root to bind. bind looks
 * up each required child by id and only then calls the private constructor, so any returned
 * binding has all fields set. bind can also be called directly on a view already inflated from
 * this layout.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemChoosableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isChecked;

  @NonNull
  public final FrameLayout isCheckedRoot;

  @NonNull
  public final LinearLayout labelsRoot;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind; rootView and rootContainer receive the same object.
   */
  private ItemChoosableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView isChecked,
      @NonNull FrameLayout isCheckedRoot, @NonNull LinearLayout labelsRoot,
      @NonNull RelativeLayout rootContainer, @NonNull TextView subtitle1,
      @NonNull TextView subtitle2, @NonNull TextView title) {
    this.rootView = rootView;
    this.isChecked = isChecked;
    this.isCheckedRoot = isCheckedRoot;
    this.labelsRoot = labelsRoot;
    this.rootContainer = rootContainer;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's LayoutParams apply. parent must
    // be non-null when attachToParent is true, since it is then dereferenced.
    View root = inflater.inflate(R.layout.item_choosable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first absent view; if
      // labelsRoot is missing, the exception names labelsRoot even when later views are missing
      // too.
      id = R.id.isChecked;
      ImageView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.isCheckedRoot;
      FrameLayout isCheckedRoot = ViewBindings.findChildViewById(rootView, id);
      if (isCheckedRoot == null) {
        break missingId;
      }

      id = R.id.labelsRoot;
      LinearLayout labelsRoot = ViewBindings.findChildViewById(rootView, id);
      if (labelsRoot == null) {
        break missingId;
      }

      // The root is exposed again as rootContainer; this cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChoosableBinding((RelativeLayout) rootView, isChecked, isCheckedRoot,
          labelsRoot, root, subtitle1, subtitle2, title);
    }
    // Reached only through a break; the resource name of the stored id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
