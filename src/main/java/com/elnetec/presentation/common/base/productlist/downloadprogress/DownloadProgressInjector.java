package com.elnetec.presentation.common.base.productlist.downloadprogress;

/**
 * The view component implements this; DownloadProgressBase casts its generated component to it to fill a
 * DownloadProgressLayout's fields.
 */
public interface DownloadProgressInjector {

    void inject(DownloadProgressLayout view);
}
