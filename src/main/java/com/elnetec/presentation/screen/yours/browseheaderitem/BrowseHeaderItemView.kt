/*
 * Contract between the header tile and its presenter: the usual loading, content and error
 * callbacks, plus download progress updates.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem

import app.download2.DownloadProgress
import app.mvp.lce.LceView

interface BrowseHeaderItemView : LceView<BrowseHeaderItemPresModel> {
    fun onDownloadProgress(downloadProgress: DownloadProgress)
}
