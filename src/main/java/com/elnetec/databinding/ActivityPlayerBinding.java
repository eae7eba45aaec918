/*
 * Binds the player activity layout, a RelativeLayout root with an overlay view, a cover image, a
 * ViewPager, a SmartTabLayout and a toolbar, to typed final fields. The playerLayout field is the
 * root itself, so it and getRoot refer to the same view. The inflate overloads funnel into bind.
 * bind looks up each child in turn, builds the binding only when all are present, and otherwise
 * throws with the ID of the first one absent.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elnetec.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blurOverlay;

  @NonNull
  public final ImageView blurredCoverBackground;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull View blurOverlay,
      @NonNull ImageView blurredCoverBackground, @NonNull ViewPager pager,
      @NonNull RelativeLayout playerLayout, @NonNull SmartTabLayout smartTabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.blurredCoverBackground = blurredCoverBackground;
    this.pager = pager;
    this.playerLayout = playerLayout;
    this.smartTabLayout = smartTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.blurOverlay;
      // blurOverlay is typed as a plain View, so any view class carrying this ID passes the
      // lookup.
      View blurOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurOverlay == null) {
        break missingId;
      }

      id = R.id.blurredCoverBackground;
      ImageView blurredCoverBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredCoverBackground == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is used directly as playerLayout, and no lookup runs for it. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first three lookups.
      RelativeLayout playerLayout = (RelativeLayout) rootView;

      id = R.id.smartTabLayout;
      SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((RelativeLayout) rootView, blurOverlay,
          blurredCoverBackground, pager, playerLayout, smartTabLayout, toolbar);
    }
    // The message names the first absent child in lookup order. For example, a missing
    // smartTabLayout gives "Missing required view with ID: <package>:id/smartTabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
