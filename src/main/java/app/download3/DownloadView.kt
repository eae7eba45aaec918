package app.download3

import app.download2.DownloadProgress
import tb.f_2

interface DownloadView : f_2 {

    /**
     * Null means there is no progress to show. It is sent when there is no audiobook id or no
     * media infos.
     */
    fun renderProgress(downloadProgress: DownloadProgress?)

}
