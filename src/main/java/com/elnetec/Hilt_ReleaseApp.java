/*
 * Application base that builds the Dagger app component lazily and injects its own members once
 * during creation. ApplicationComponentManager gets the component through a supplier, and onCreate
 * runs injection before App's own onCreate.
 */
package com.elnetec;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReleaseApp extends App implements GeneratedComponentManagerHolder {
  private boolean injected = false;
  private final ApplicationComponentManager componentManager;

  public Hilt_ReleaseApp() {
    super();

    // The supplier defers building DaggerAppComponent until generatedComponent is first requested,
    // and passes the application itself as the context module.
    componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_ReleaseApp.this)).build();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNeeded() {
    // The flag turns later calls into no-ops, so members are injected at most once through this
    // path.
    if (!injected) {
      injected = true;
      ((ReleaseAppInjector) generatedComponent()).inject((ReleaseApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means App's startup code already sees its injected fields.
    injectIfNeeded();
    super.onCreate();
  }
}
