package com.elnetec.presentation.screen.actions.downloadaction;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpViewGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.d_2;
import tb.f_2;

import td.b_2;

public abstract class BaseDownloadActionLayout<V extends f_2, P extends d_2<V>> extends BaseMvpViewGroup<V, P> implements b_2 {
  private ViewComponentManager componentManager;

  private boolean injected;

  BaseDownloadActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injects in the constructor so fields are set before subclass constructor bodies run.
    inject();
  }

  protected void inject() {
    // Guard makes injection happen once even if inject() is called again.
    if (!injected) {
      injected = true;
      ((DownloadActionLayoutInjector) generatedComponent()).inject((DownloadActionLayout) td.d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on first use and reused afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
