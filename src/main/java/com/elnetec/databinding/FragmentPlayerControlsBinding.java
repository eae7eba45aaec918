/*
 * Wraps the player controls layout and hands out typed references to its child views. Both inflate
 * methods build the view tree and then call bind, which looks up each child by id and passes them
 * all to the private constructor. Most views are required, and a missing one makes bind throw. The
 * views bottom, guidelineBottom and playerBottomPartLay are optional and stay null when the layout
 * lacks them. The root ConstraintLayout is held twice: as the value of getRoot and as
 * rootConstraintLayout.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.MessageBarView;
import com.elnetec.presentation.common.widget.PlayerCoverView;
import com.elnetec.presentation.common.widget.PlayerFeatureButtonsView;
import com.elnetec.presentation.common.widget.PlayerPlayButtonsView;
import com.elnetec.presentation.common.widget.PlayerTextsView;
import com.elnetec.presentation.common.widget.seekbar.PlayerSeekBar;

public final class FragmentPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Null whenever the inflated layout has no view with this id, so each use must check for null
   * first; guidelineBottom and playerBottomPartLay follow the same rule.
   */
  @Nullable
  public final RelativeLayout bottom;

  @NonNull
  public final Guideline guideline;

  @Nullable
  public final Guideline guidelineBottom;

  @NonNull
  public final MessageBarView messageBarView;

  @Nullable
  public final RelativeLayout playerBottomPartLay;

  @NonNull
  public final PlayerCoverView playerCoverView;

  @NonNull
  public final PlayerFeatureButtonsView playerFeatureButtonsView;

  @NonNull
  public final PlayerPlayButtonsView playerPlayButtonsView;

  @NonNull
  public final PlayerSeekBar playerSeekBar;

  @NonNull
  public final PlayerTextsView playerTextsView;

  /**
   * The same object that getRoot returns, exposed under its own name; bind casts the bound view
   * once for each of the two constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so bind is the only way to get an instance; the arguments arrive already checked,
   * with only the three optional ones allowed to be null.
   */
  private FragmentPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @Nullable RelativeLayout bottom, @NonNull Guideline guideline,
      @Nullable Guideline guidelineBottom, @NonNull MessageBarView messageBarView,
      @Nullable RelativeLayout playerBottomPartLay, @NonNull PlayerCoverView playerCoverView,
      @NonNull PlayerFeatureButtonsView playerFeatureButtonsView,
      @NonNull PlayerPlayButtonsView playerPlayButtonsView, @NonNull PlayerSeekBar playerSeekBar,
      @NonNull PlayerTextsView playerTextsView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.root = rootView;
    this.bottom = bottom;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.messageBarView = messageBarView;
    this.playerBottomPartLay = playerBottomPartLay;
    this.playerCoverView = playerCoverView;
    this.playerFeatureButtonsView = playerFeatureButtonsView;
    this.playerPlayButtonsView = playerPlayButtonsView;
    this.playerSeekBar = playerSeekBar;
    this.playerTextsView = playerTextsView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would then
    // return the parent rather than the inflated root, and bind would search the wrong tree. The
    // parent is still used to build the root's layout params. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id. A break therefore leaves id naming the first
    // required view that was not found. Views are checked in the fixed order written here, and
    // only that first gap is reported.
    missingId: {
      // Optional view, may be absent from the layout
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guidelineBottom);

      id = R.id.messageBarView;
      MessageBarView messageBarView = ViewBindings.findChildViewById(rootView, id);
      if (messageBarView == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      RelativeLayout playerBottomPartLay =
          ViewBindings.findChildViewById(rootView, R.id.playerBottomPartLay);

      id = R.id.playerCoverView;
      PlayerCoverView playerCoverView = ViewBindings.findChildViewById(rootView, id);
      if (playerCoverView == null) {
        break missingId;
      }

      id = R.id.playerFeatureButtonsView;
      PlayerFeatureButtonsView playerFeatureButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (playerFeatureButtonsView == null) {
        break missingId;
      }

      id = R.id.playerPlayButtonsView;
      PlayerPlayButtonsView playerPlayButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayButtonsView == null) {
        break missingId;
      }

      id = R.id.playerSeekBar;
      PlayerSeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.playerTextsView;
      PlayerTextsView playerTextsView = ViewBindings.findChildViewById(rootView, id);
      if (playerTextsView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout. This happens
      // only after every required child has been found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentPlayerControlsBinding((ConstraintLayout) rootView, bottom, guideline,
          guidelineBottom, messageBarView, playerBottomPartLay, playerCoverView,
          playerFeatureButtonsView, playerPlayButtonsView, playerSeekBar, playerTextsView,
          rootConstraintLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing playerSeekBar gives a message ending in "id/playerSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
