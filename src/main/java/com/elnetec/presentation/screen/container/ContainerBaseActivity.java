/*
 * Base activity that injects its ContainerActivity subclass exactly once, triggered from the
 * context-available callback registered in the constructor. generatedComponent() goes through a
 * lazily created ActivityComponentManager. Its component is cast to ContainerActivityInjector and
 * given this instance cast down to ContainerActivity, so any subclass that is not a
 * ContainerActivity fails with ClassCastException. Hilt also wraps the inherited ViewModel
 * factory.
 */
package com.elnetec.presentation.screen.container;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.host.BaseHostActivity;
import app.host.HostContract;
import app.host.HostPresenter;

public abstract class ContainerBaseActivity<V extends HostContract, P extends HostPresenter<V>> extends
    BaseHostActivity<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  ContainerBaseActivity() {
    registerContextListener();
  }

  // Injects dependencies as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Fast path without the lock; the volatile field makes a set value visible across threads, and
    // the locked recheck below keeps creation to one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a second callback, or a retry after inject throws,
      // does nothing.
      injected = true;
      ContainerActivityInjector injector = ((ContainerActivityInjector) generatedComponent());
      injector.inject(((ContainerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
