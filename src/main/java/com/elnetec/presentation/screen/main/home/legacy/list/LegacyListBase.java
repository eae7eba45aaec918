/*
 * Base compound view whose constructor injects its HomeSectionListView subclass as soon as the
 * superclass constructor returns. The component comes from a ViewComponentManager built on first
 * request and reused, and is cast to LegacyListInjector. It receives this view cast to
 * HomeSectionListView, so a subclass of another type fails at that cast. The injected flag makes
 * repeat calls to inject() do nothing.
 */
package com.elnetec.presentation.screen.main.home.legacy.list;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class LegacyListBase<V extends MvpView, P extends MvpPresenter<V>> extends
    BaseMvpCompoundView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private ViewComponentManager componentManager;
  private boolean injected;

  LegacyListBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  // Injects dependencies only on the first call.
  protected void inject() {
    if (!injected) {
      // Set first so a re-entrant or later call, even after a failed inject, skips injection.
      injected = true;
      LegacyListInjector injector = ((LegacyListInjector) generatedComponent());
      injector.inject(((HomeSectionListView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
