/*
 * Holds the views of the item_grid_product layout: a CardView root with buttons, a cover frame,
 * play-progress and rating views, texts and a list-item icons view. inflate builds the tree and
 * hands it to bind, which resolves nine children by id one after another and only then builds the
 * binding. Callers therefore get either a fully populated holder or an exception naming the first
 * absent view. The root is also exposed as cardContainer.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout;
import com.elnetec.presentation.common.widget.CoverFrameView;
import com.elnetec.presentation.common.widget.ListItemIconsView;

public final class ItemGridProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton actionsButton;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final CoverFrameView coverFrame;

  @NonNull
  public final PlayProgressLayout playProgress;

  @NonNull
  public final RelativeLayout ratingBarContainer;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ListItemIconsView viewListItemIcons;

  /**
   * Private; bind passes the root twice, as rootView and as cardContainer.
   */
  private ItemGridProductBinding(@NonNull CardView rootView,
      @NonNull ImageButton actionsButton, @NonNull ConstraintLayout cardRoot,
      @NonNull CoverFrameView coverFrame, @NonNull PlayProgressLayout playProgress,
      @NonNull RelativeLayout ratingBarContainer, @NonNull ImageView ratingIcon,
      @NonNull TextView ratingText, @NonNull CardView cardContainer, @NonNull TextView title,
      @NonNull ListItemIconsView viewListItemIcons) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.cardRoot = cardRoot;
    this.coverFrame = coverFrame;
    this.playProgress = playProgress;
    this.ratingBarContainer = ratingBarContainer;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
    this.cardContainer = cardContainer;
    this.title = title;
    this.viewListItemIcons = viewListItemIcons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching, if requested, is done by addView below; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_grid_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Before each lookup id is overwritten, so after a break it identifies the view that was not
      // found. With title missing, the seven views before it were found and the message names
      // title.
      id = R.id.actionsButton;
      ImageButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      CoverFrameView coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.playProgress;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at this assignment rather than returning null.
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

      // The root is reused as cardContainer without a lookup; the cast fails if the root is not a
      // CardView.
      CardView cardContainer = (CardView) rootView;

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

      // Every local here is non-null, since each null case broke out above.
      return new ItemGridProductBinding((CardView) rootView, actionsButton, cardRoot, coverFrame,
          playProgress, ratingBarContainer, ratingIcon, ratingText, cardContainer, title,
          viewListItemIcons);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
