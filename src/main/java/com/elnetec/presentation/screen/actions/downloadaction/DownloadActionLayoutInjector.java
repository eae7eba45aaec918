/*
 * Component method that fills the injected fields of a DownloadActionLayout.
 */
package com.elnetec.presentation.screen.actions.downloadaction;

public interface DownloadActionLayoutInjector {
  void inject(DownloadActionLayout downloadActionLayout);
}
