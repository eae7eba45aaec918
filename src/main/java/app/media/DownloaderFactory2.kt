/*
 * Creates ExoPlayer downloaders for download requests, choosing a DASH or a progressive downloader
 * from the request's content type. Each kind is given its own CacheDataSource.Factory, while every
 * downloader shares one executor.
 */
package app.media

import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.dash.offline.DashDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

import java.util.concurrent.Executors

class DownloaderFactory2(
    private val cacheDataSourceFactoryForDash: CacheDataSource.Factory,
    private val cacheDataSourceFactoryForProgressive: CacheDataSource.Factory
) : MediaDownloaderFactory {

    // One fixed pool of 8 threads for fetching, shared by every created downloader.
    private val downloadExecutor = Executors.newFixedThreadPool(8)

    override fun createDownloader(request: DownloadRequest): Downloader {
        val mediaItem = request.toMediaItem()
        // The type is inferred from the request URI and MIME type; any type not handled below
        // throws, so the request fails instead of falling back to a default.
        val type = Util.inferContentTypeForUriAndMimeType(request.uri, request.mimeType)

        return when (type) {
            // DASH content
            0 -> {
                DashDownloader(mediaItem, cacheDataSourceFactoryForDash, downloadExecutor)
            }
            // progressive content
            4 -> {
                ProgressiveDownloader(mediaItem, cacheDataSourceFactoryForProgressive, downloadExecutor)
            }
            else -> throw IllegalArgumentException("Unsupported content type: $type")
        }
    }

    companion object
}
