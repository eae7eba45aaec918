/*
 * View contract that renders download progress, or null for none.
 */
package app.download3

import app.download2.DownloadProgress
import com.hannesdorfmann.mosby3.mvp.MvpView

interface DownloadView : MvpView {

    fun renderProgress(downloadProgress: DownloadProgress?)

}
