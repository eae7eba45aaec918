package com.elnetec.presentation.screen.actions.downloadaction;

import jd.a_2;

public final class DownloadActionLayoutBindings {
  /**
   * Stores the lazy presenter handle in the layout's field as given.
   */
  public static void bind(DownloadActionLayout arg,
      a_2<DownloadActionPresenter> lazyPresenter) {
    arg.lazyPresenter = lazyPresenter;
  }
}
