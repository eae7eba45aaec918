/*
 * Wraps the view_floating_header layout, a LinearLayout root with a left button, a sort label and
 * a sort row. bind takes container straight from the root, then looks up headerLeftBtn, sortLabel
 * and sortRoot in that order and throws a NullPointerException naming the first id not found. Only
 * when all three are present does it build the binding, so every field of a returned binding is
 * set.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewFloatingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button headerLeftBtn;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final LinearLayout sortRoot;

  /**
   * Private, so bind is the only caller; the argument order here must match the order bind passes
   * the views in.
   */
  private ViewFloatingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Button headerLeftButton,
      @NonNull TextView sortLabel, @NonNull LinearLayout sortRoot) {
    this.rootView = rootView;
    this.container = container;
    this.headerLeftBtn = headerLeftButton;
    this.sortLabel = sortLabel;
    this.sortRoot = sortRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that attaching is decided once, by the check below.
    View root = inflater.inflate(R.layout.view_floating_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class fails with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // The field takes the id name, headerLeftBtn, as the screens that use this header read it;
      // the local keeps its own name.
      id = R.id.headerLeftBtn;
      Button headerLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftButton == null) {
        break missingId;
      }

      // If headerLeftBtn is found but sortLabel is not, id is R.id.sortLabel at the break and
      // sortRoot is never searched.
      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.sortRoot;
      LinearLayout sortRoot = ViewBindings.findChildViewById(rootView, id);
      if (sortRoot == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as container, so both refer to the same
      // LinearLayout.
      return new ViewFloatingHeaderBinding((LinearLayout) rootView, container, headerLeftButton,
          sortLabel, sortRoot);
    }
    // The resource name, not the int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
