/*
 * Wraps item_screen_section_club_toggle_and_club_toggle_header, whose root is a ClubToggleLayout;
 * getRoot and the layout field return that same view. bind accepts an already inflated root,
 * rejects null and casts it, and both inflate overloads create the layout and route it through
 * bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubToggleLayout;

public final class ItemScreenSectionClubToggleAndClubToggleHeaderBinding implements ViewBinding {
  @NonNull
  private final ClubToggleLayout rootView;

  @NonNull
  public final ClubToggleLayout layout;

  private ItemScreenSectionClubToggleAndClubToggleHeaderBinding(
      @NonNull final ClubToggleLayout rootView, @NonNull final ClubToggleLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ClubToggleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSectionClubToggleAndClubToggleHeaderBinding bind(
      @NonNull View rootView) {
    // A null root is rejected here because the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up; a root of another class throws ClassCastException.
    ClubToggleLayout layout = (ClubToggleLayout) rootView;

    return new ItemScreenSectionClubToggleAndClubToggleHeaderBinding((ClubToggleLayout) rootView,
        layout);
  }

  @NonNull
  public static ItemScreenSectionClubToggleAndClubToggleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionClubToggleAndClubToggleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_club_toggle_and_club_toggle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
