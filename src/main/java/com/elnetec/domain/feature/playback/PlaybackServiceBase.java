/*
 * Gives the media browser playback service a Hilt service component and uses it to fill the fields
 * of the concrete PlaybackService. getComponentManager() builds the manager once with
 * double-checked locking and generatedComponent() reads the component from it; onCreate() calls
 * injectIfNecessary() before super.onCreate(), so the fields are set before
 * MediaBrowserServiceCompat's own setup runs.
 */
package com.elnetec.domain.feature.playback;

import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.internal.UnsafeCasts;
import injection.GeneratedComponentOwner;

public abstract class PlaybackServiceBase extends MediaBrowserServiceCompat implements GeneratedComponentOwner {
  // Generated component manager.
  private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so repeat calls return at once.
   */
  private boolean injected = false;

  PlaybackServiceBase() {}

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
  }

  // Injects the service's members once, before super.onCreate() runs.
  protected void injectIfNecessary() {
    if (injected) {
      return;
    }
    injected = true;
    ((PlaybackServiceInjector) generatedComponent())
        .injectPlaybackService((PlaybackService) UnsafeCasts.unsafeCast(this));
  }
}
