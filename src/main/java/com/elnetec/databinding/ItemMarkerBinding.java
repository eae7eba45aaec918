/*
 * Holds the views of item_marker: a ConstraintLayout root with an indicator image, number, title
 * and duration texts and a FrameLayout. inflate builds the tree and passes it to bind. bind finds
 * five children by id in order, casts the root as markerRoot and builds the binding only when none
 * is missing; otherwise it throws naming the first absent view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentlyPlayedIndicator;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final FrameLayout itemNumberRoot;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView markerDuration;

  @NonNull
  public final ConstraintLayout markerRoot;

  /**
   * Private; bind passes the root as both rootView and markerRoot.
   */
  private ItemMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentlyPlayedIndicator, @NonNull TextView itemNumber,
      @NonNull FrameLayout itemNumberRoot, @NonNull TextView itemTitle,
      @NonNull TextView markerDuration, @NonNull ConstraintLayout markerRoot) {
    this.rootView = rootView;
    this.currentlyPlayedIndicator = currentlyPlayedIndicator;
    this.itemNumber = itemNumber;
    this.itemNumberRoot = itemNumberRoot;
    this.itemTitle = itemTitle;
    this.markerDuration = markerDuration;
    this.markerRoot = markerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent then receives the view via addView and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // id tracks the current lookup. If itemTitle is missing, three views have been found and the
      // message names itemTitle.
      id = R.id.currentlyPlayedIndicator;
      ImageView currentlyPlayedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentlyPlayedIndicator == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemNumberRoot;
      FrameLayout itemNumberRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberRoot == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.markerDuration;
      TextView markerDuration = ViewBindings.findChildViewById(rootView, id);
      if (markerDuration == null) {
        break missingId;
      }

      // Cast only after all five lookups pass, so a missing child is reported before a wrong root
      // class would throw ClassCastException here.
      ConstraintLayout markerRoot = (ConstraintLayout) rootView;

      return new ItemMarkerBinding((ConstraintLayout) rootView, currentlyPlayedIndicator, itemNumber,
          itemNumberRoot, itemTitle, markerDuration, markerRoot);
    }
    // Only a break reaches here; id then holds the missing view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
