/*
 * Injects the concrete DownloadActionLayout through a Hilt view component while the view is being
 * constructed. generatedComponent obtains the component from a ViewComponentManager that is
 * created lazily. The component is then cast to DownloadActionLayoutInjector, which fills the
 * layout's injected fields.
 */
package com.elnetec.presentation.screen.actions.downloadaction;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpViewGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseDownloadActionLayout<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpViewGroup<V, P> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  BaseDownloadActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    // Injection runs inside the superclass constructor, before any subclass constructor body, so
    // injected fields are already set there.
    super(context, attrs, defStyleAttr);
    inject();
  }

  protected void inject() {
    // The flag limits injection to one pass even if a subclass calls inject again.
    if (!injected) {
      injected = true;
      ((DownloadActionLayoutInjector) generatedComponent()).inject((DownloadActionLayout) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on the first call and the same instance is returned afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
