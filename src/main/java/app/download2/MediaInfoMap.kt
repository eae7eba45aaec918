package app.download2

import yd.h_2

interface MediaInfoMap : Map<String, MediaInfo2> {

  val progress: DownloadProgress

  /**
   * Carries the same DownloadProgress type as progress.
   */
  val progressFlow: h_2<DownloadProgress>
}
