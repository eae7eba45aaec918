/*
 * Stores the Lazy presenter handle on the layout, so the DownloadActionPresenter is built only
 * when get is first called.
 */
package com.elnetec.presentation.screen.actions.downloadaction;

import dagger.Lazy;

public final class DownloadActionLayoutBindings {
  public static void bind(DownloadActionLayout arg,
      Lazy<DownloadActionPresenter> lazyPresenter) {
    arg.lazyPresenter = lazyPresenter;
  }
}
