/*
 * Wraps the view_home_section_slider layout, a ConstraintLayout holding a SectionHeaderView label,
 * an AutoScrollViewPager with a CircleIndicator, and two Space views named topMargin and
 * bottomMargin. bind looks up those five children in a fixed order, throws a NullPointerException
 * naming the first missing id, then takes container from the root itself. Every field is final and
 * set once by the private constructor.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.viewpager.autoscroll.AutoScrollViewPager;
import com.elnetec.presentation.screen.main.home.legacy.list.SectionHeaderView;

import me.relex.circleindicator.CircleIndicator;

public final class ViewHomeSectionSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator bannerSliderIndicator;

  @NonNull
  public final AutoScrollViewPager bannerSliderPager;

  /**
   * Bound as Space, so a different view class under R.id.bottomMargin fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final SectionHeaderView label;

  @NonNull
  public final Space topMargin;

  /**
   * Same object as the private root; it is filled by a cast in bind, not by an id search.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Only bind calls this, in this parameter order; the root comes in twice, as rootView and as
   * container.
   */
  private ViewHomeSectionSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator bannerSliderIndicator,
      @NonNull AutoScrollViewPager bannerSliderPager, @NonNull Space bottomMargin,
      @NonNull SectionHeaderView label, @NonNull Space topMargin,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bannerSliderIndicator = bannerSliderIndicator;
    this.bannerSliderPager = bannerSliderPager;
    this.bottomMargin = bottomMargin;
    this.label = label;
    this.topMargin = topMargin;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSectionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSectionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching happens below, when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_home_section_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionSliderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Five lookups run in this order: indicator, pager, bottomMargin, label, topMargin. If the
      // pager is absent, the break leaves id at R.id.bannerSliderPager and the three lookups after
      // it never run.
      id = R.id.bannerSliderIndicator;
      CircleIndicator bannerSliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerSliderIndicator == null) {
        break missingId;
      }

      id = R.id.bannerSliderPager;
      AutoScrollViewPager bannerSliderPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerSliderPager == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.label;
      // The same custom label type as in the section list layout; a view of another class under
      // R.id.label fails with ClassCastException.
      SectionHeaderView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.topMargin;
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Cast after all five lookups, so it adds no missing-view case; a root that is not a
      // ConstraintLayout fails here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewHomeSectionSliderBinding((ConstraintLayout) rootView, bannerSliderIndicator,
          bannerSliderPager, bottomMargin, label, topMargin, container);
    }
    // getResourceName turns the id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
