/*
 * Wraps the hero section item, whose root view is itself a ScreenSectionHeroLayout, in a binding
 * object. Both inflate overloads end in bind, and bind can also take a view inflated elsewhere;
 * root and layout then hold the same view.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.screen.hero.ScreenSectionHeroLayout;

public final class ItemScreenSectionHeroBinding implements ViewBinding {
  @NonNull
  private final ScreenSectionHeroLayout root;

  /**
   * Points at the same view as root, since the binding holds no other views.
   */
  @NonNull
  public final ScreenSectionHeroLayout layout;

  private ItemScreenSectionHeroBinding(@NonNull ScreenSectionHeroLayout root,
      @NonNull ScreenSectionHeroLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScreenSectionHeroLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScreenSectionHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_hero, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSectionHeroBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ScreenSectionHeroLayout.
    ScreenSectionHeroLayout layout = (ScreenSectionHeroLayout) rootView;

    return new ItemScreenSectionHeroBinding((ScreenSectionHeroLayout) rootView, layout);
  }
}
