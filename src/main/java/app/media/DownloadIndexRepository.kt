/*
 * Answers download queries by reading ExoPlayer's DownloadIndex afresh on every call, with no
 * caching. Single lookups go through getDownloadIfState, which uses the media URI as the download
 * id. List queries go through queryDownloads, which filters by ExoPlayer download states and
 * copies a cursor into a list. The id, count and subset methods are all built on those list
 * queries.
 */
package app.media

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex

class DownloadIndexRepository(
        private val downloadIndex: DownloadIndex
) : DownloadRepository {
    override fun getDownload(mediaUri: String): Download? = getDownloadIfState(mediaUri, null)

    override fun getCompletedDownload(mediaUri: String): Download? = getDownloadIfState(mediaUri, Download.STATE_COMPLETED)

    override fun getUnfinishedDownloadIds(): List<String> = getUnfinishedDownloads().map { it.request.id }

    /**
     * Unfinished means queued, downloading, failed or restarting; stopped, completed and removing
     * downloads are left out.
     */
    override fun getUnfinishedDownloads(): List<Download> = queryDownloads(
            Download.STATE_QUEUED,
            Download.STATE_DOWNLOADING,
            Download.STATE_FAILED,
            Download.STATE_RESTARTING
    )

    override fun getFailedDownloads(): List<Download> = queryDownloads(
            Download.STATE_FAILED
    )

    override fun getAllDownloadIds(): List<String> = getAllDownloads().map { it.request.id }

    override fun getAllDownloads(): List<Download> = queryDownloads()

    /**
     * The count is taken by loading the full unfinished list.
     */
    override fun getUnfinishedCount(): Int = getUnfinishedDownloads().size

    override fun getStoppedDownloadIds(): List<String> = stoppedDownloads.map { it.request.id }

    /**
     * Public on this class but not part of DownloadRepository.
     */
    val stoppedDownloads: List<Download>
        get() = queryDownloads(
                Download.STATE_STOPPED
        )

    private fun getDownloadIfState(mediaUri: String, exoDownloadState: Int?): Download? {
        val download = downloadIndex.getDownload(mediaUri)
        // A null state accepts any state; a state mismatch returns null, exactly as if the
        // download were absent.
        return if (exoDownloadState == null || download?.state == exoDownloadState) download else null
    }

    private fun queryDownloads(vararg states: Int): List<Download> {
        // Called with no states, the index returns every download, which getAllDownloads relies
        // on.
        val downloadCursor = downloadIndex.getDownloads(*states)
        val downloads = mutableListOf<Download>()
        // use closes the cursor even if reading it throws.
        downloadCursor.use {
            while (downloadCursor.moveToNext()) {
                downloads.add(downloadCursor.download)
            }
        }
        return downloads
    }
}
