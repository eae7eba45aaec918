/*
 * Wraps the product-grid section layout: a ConstraintLayout root with a single RecyclerView. The
 * inflate overloads build the tree unattached and give its root to bind. bind requires the
 * recyclerView id and otherwise throws a NullPointerException carrying that id's resource name.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewScreenSectionProductGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewScreenSectionProductGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs the layout parameters here. Attachment is done separately by
    // addView, so inflate returns the layout root.
    View root = inflater.inflate(R.layout.view_screen_section_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionProductGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewScreenSectionProductGridBinding((ConstraintLayout) rootView, recyclerView,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
