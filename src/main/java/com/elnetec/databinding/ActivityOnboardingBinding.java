/*
 * Binds the onboarding layout, a ConstraintLayout root with a logo, next and skip buttons, a
 * ViewPager2 and a CircleIndicator3 step indicator, to typed final fields. The rootLayout field is
 * the root view itself, so rootLayout and getRoot return the same object. Both inflate overloads
 * end in bind. bind stops at the first missing child and throws, so no binding is built with some
 * fields unset.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnetec.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final CircleIndicator3 stepIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull Button nextButton,
      @NonNull ConstraintLayout rootLayout, @NonNull Button skipButton,
      @NonNull CircleIndicator3 stepIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.skipButton = skipButton;
    this.stepIndicator = stepIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not apply the root's layout attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below. Passing true for attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Five child lookups run in the order below, and the last id assigned before a break is the
    // one reported.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Placed between the button lookups, this cast runs only if logoImage and nextButton were
      // found. A root that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      CircleIndicator3 stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here, and that cast yields the same object already stored as
      // rootLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, logoImage, nextButton,
          rootLayout, skipButton, stepIndicator, viewPager);
    }
    // For example, if skipButton is missing while the earlier views exist, the message reads
    // "Missing required view with ID: <package>:id/skipButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
