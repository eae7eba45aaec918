/*
 * Binds the search box layout, whose ConstraintLayout root contains a second ConstraintLayout with
 * id cardRoot, plus an icon and a label. Both inflate overloads hand the detached tree to bind.
 * bind resolves cardRoot, then searchIcon, then searchLabel, and builds the binding only if each
 * is found.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike rootContainer, this is a separate child layout found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchLabel;

  private ViewSearchBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView searchIcon, @NonNull TextView searchLabel) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.rootContainer = rootContainer;
    this.searchIcon = searchIcon;
    this.searchLabel = searchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no parent-made layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root because attachToRoot is false, and attachment follows only on
    // request. Requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after cardRoot was found, and a missing cardRoot is reported
      // first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      return new ViewSearchBoxBinding((ConstraintLayout) rootView, cardRoot, rootContainer, searchIcon,
          searchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
