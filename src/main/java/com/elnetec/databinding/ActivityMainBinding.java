/*
 * Binds the main activity layout, a RelativeLayout root with nine typed child views. These include
 * an app bar, a toolbar, a bottom navigation bar, a message bar, an offline label and two
 * containers for fragments. Here coordinatorLayout is a child found by its own ID rather than the
 * root, unlike the auth and container bindings, so it and getRoot are different views. The inflate
 * overloads lead to bind, which runs every lookup and constructs the object only if all nine
 * succeed.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.MessageBarView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AHBottomNavigation bottomBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MessageBarView messageService;

  @NonNull
  public final TextView offlineModeOrNoConnectionLabel;

  @NonNull
  public final FrameLayout dravaTecFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AHBottomNavigation bottomBar, @NonNull LinearLayout bottomContainer,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MessageBarView messageService,
      @NonNull TextView offlineModeOrNoConnectionLabel,
      @NonNull FrameLayout dravaTecFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.bottomContainer = bottomContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.messageService = messageService;
    this.offlineModeOrNoConnectionLabel = offlineModeOrNoConnectionLabel;
    this.dravaTecFragmentContainer = dravaTecFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied to the
    // root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Lookups run in the order below. When several views are absent, only the first one in this
    // sequence appears in the error, because id is overwritten before each check.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      AHBottomNavigation bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // coordinatorLayout is searched for like any other child, so the layout must give some child
      // this ID. The root is neither cast nor used for this field.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.messageService;
      MessageBarView messageService = ViewBindings.findChildViewById(rootView, id);
      if (messageService == null) {
        break missingId;
      }

      id = R.id.offlineModeOrNoConnectionLabel;
      TextView offlineModeOrNoConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeOrNoConnectionLabel == null) {
        break missingId;
      }

      id = R.id.dravaTecFragmentContainer;
      FrameLayout dravaTecFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dravaTecFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine lookups pass. A wrong root type
      // therefore gives ClassCastException rather than the missing-view message.
      return new ActivityMainBinding((RelativeLayout) rootView, appBar, bottomBar, bottomContainer,
          coordinatorLayout, fragmentContainer, messageService, offlineModeOrNoConnectionLabel,
          dravaTecFragmentContainer, toolbar);
    }
    // getResourceName yields the "package:type/entry" form. For example, a missing bottomBar
    // produces "Missing required view with ID: <package>:id/bottomBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
