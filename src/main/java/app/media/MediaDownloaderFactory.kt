/*
 * Names the app's ExoPlayer DownloaderFactory, which builds a Downloader for each download
 * request.
 */
package app.media

import com.google.android.exoplayer2.offline.DownloaderFactory

interface MediaDownloaderFactory : DownloaderFactory
