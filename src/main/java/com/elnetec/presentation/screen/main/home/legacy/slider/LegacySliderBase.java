/*
 * Base layout view that, from its constructor, injects the SliderSectionLayout subclass through a
 * LegacySliderInjector. generatedComponent() delegates to a ViewComponentManager that is made on
 * first call and kept. The injected flag limits injection to one run per instance, no matter how
 * often inject() is called. Because injection happens during super(...), the subclass constructor
 * body already sees its fields filled.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class LegacySliderBase<V extends MvpView, P extends MvpPresenter<V>> extends
    BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private ViewComponentManager componentManager;
  private boolean injected;

  LegacySliderBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  // Injects dependencies only on the first call.
  protected void inject() {
    if (!injected) {
      injected = true;
      LegacySliderInjector injector = ((LegacySliderInjector) generatedComponent());
      // Throws ClassCastException if this view is not a SliderSectionLayout.
      injector.inject(((SliderSectionLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
