/*
 * Pairs a media URI with its download info, which may be null.
 */
package app.download

import app.download2.MediaDownloadInfo

public data class MediaDownloadInfoEvent(val mediaUri: String, val mediaDownloadInfo: MediaDownloadInfo?)
