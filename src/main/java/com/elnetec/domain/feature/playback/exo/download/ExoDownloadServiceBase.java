/*
 * Gives the ExoPlayer download service a Hilt service component and uses it to fill the concrete
 * ExoDownloadService's fields through ExoDownloadServiceInjector.inject. The manager is built once
 * under double-checked locking, and onCreate() injects before calling DownloadService.onCreate(),
 * so the fields are set while the download service starts.
 */
package com.elnetec.domain.feature.playback.exo.download;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.internal.UnsafeCasts;
import injection.GeneratedComponentOwner;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import media.ExoDownloadServiceInjector;

public abstract class ExoDownloadServiceBase extends DownloadService implements GeneratedComponentOwner {
  // Generated component manager.
  private volatile ServiceComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so repeat calls return at once.
   */
  private boolean injected = false;

  /**
   * Package-private; all five arguments go unchanged to DownloadService's constructor.
   */
  ExoDownloadServiceBase(int prompt, long position, String errorMessage, int defaultTextColor,
      int errorTextColor) {
    super(prompt, position, errorMessage, defaultTextColor, errorTextColor);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Injects the service's members once, before super.onCreate() runs.
  protected void injectIfNecessary() {
    if (injected) {
      return;
    }
    injected = true;
    ((ExoDownloadServiceInjector) generatedComponent())
        .inject((ExoDownloadService) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
