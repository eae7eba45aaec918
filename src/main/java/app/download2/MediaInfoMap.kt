package app.download2

import io.reactivex.Flowable

/**
 * Media infos keyed by string, plus a current progress snapshot and a Flowable stream of progress.
 */
interface MediaInfoMap : Map<String, MediaInfo2> {

  val progress: DownloadProgress

  val progressFlow: Flowable<DownloadProgress>
}
