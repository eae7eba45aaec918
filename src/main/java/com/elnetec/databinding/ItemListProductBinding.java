/*
 * Holds the views of item_list_product, a ConstraintLayout row of texts, buttons, a rounded cover,
 * rating and play-progress views. inflate builds the tree from the layout and hands it to bind,
 * which looks up ten children by id in a fixed order and casts the root for cardRoot. The
 * constructor runs only after every lookup succeeds, so a returned binding has each field
 * non-null. A missing child ends bind with an exception naming it.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout;
import com.elnetec.presentation.common.widget.ListItemIconsView;
import com.elnetec.presentation.common.widget.RoundedCoverFrameView;

public final class ItemListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionsButton;

  @NonNull
  public final TextView authors;

  @NonNull
  public final Button button;

  @NonNull
  public final RoundedCoverFrameView coverFrame;

  @NonNull
  public final PlayProgressLayout playProgress;

  @NonNull
  public final RelativeLayout ratingBarContainer;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView ratingText;

  /**
   * Same object as rootView, reached through the field rather than through getRoot.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListItemIconsView viewListItemIcons;

  /**
   * Private, so instances only come from bind with every view already resolved.
   */
  private ItemListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionsButton, @NonNull TextView authors, @NonNull Button button,
      @NonNull RoundedCoverFrameView coverFrame, @NonNull PlayProgressLayout playProgress,
      @NonNull RelativeLayout ratingBarContainer, @NonNull ImageView ratingIcon,
      @NonNull TextView ratingText, @NonNull ConstraintLayout cardRoot, @NonNull TextView title,
      @NonNull ListItemIconsView viewListItemIcons) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.authors = authors;
    this.button = button;
    this.coverFrame = coverFrame;
    this.playProgress = playProgress;
    this.ratingBarContainer = ratingBarContainer;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
    this.cardRoot = cardRoot;
    this.title = title;
    this.viewListItemIcons = viewListItemIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes have no container to produce LayoutParams, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is added by hand below, which needs a non-null
    // parent, while parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Every lookup overwrites id first, and the first null leaves the labelled block. A missing
      // coverFrame is therefore reported even if later views such as title are also absent.
      id = R.id.actionsButton;
      ImageButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.authors;
      TextView authors = ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      // The declared type must match the layout's class for this id; the generic result is cast at
      // this assignment, and a mismatch throws ClassCastException.
      RoundedCoverFrameView coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.playProgress;
      PlayProgressLayout playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.ratingBarContainer;
      RelativeLayout ratingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // cardRoot is the root itself, so it needs no lookup; the cast throws ClassCastException if
      // the root is another class.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewListItemIcons;
      ListItemIconsView viewListItemIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemIcons == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as cardRoot.
      return new ItemListProductBinding((ConstraintLayout) rootView, actionsButton, authors, button,
          coverFrame, playProgress, ratingBarContainer, ratingIcon, ratingText, cardRoot, title,
          viewListItemIcons);
    }
    // Reached only via a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
