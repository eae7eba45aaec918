/*
 * Binds the onboarding intro section item, whose single root view is a
 * ScreenSectionOnboardingIntroLayout. inflate creates the view from its layout resource and
 * optionally adds it to a parent, then bind checks and casts it; getRoot and the public layout
 * field both return that same view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.onboardingintro.ScreenSectionOnboardingIntroLayout;

public final class ItemScreenSectionOnboardingIntroBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionOnboardingIntroLayout root;

  @NonNull
  public final ScreenSectionOnboardingIntroLayout layout;

  private ItemScreenSectionOnboardingIntroBinding(@NonNull ScreenSectionOnboardingIntroLayout root,
      @NonNull ScreenSectionOnboardingIntroLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionOnboardingIntroLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_onboarding_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionOnboardingIntroBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation alone does not stop a null argument at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScreenSectionOnboardingIntroLayout layout = (ScreenSectionOnboardingIntroLayout) rootView;

    return new ItemScreenSectionOnboardingIntroBinding(
        (ScreenSectionOnboardingIntroLayout) rootView, layout);
  }
}
