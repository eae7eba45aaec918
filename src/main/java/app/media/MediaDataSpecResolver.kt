/*
 * Rewrites each DataSpec as it is opened. The URI string is parsed into a DASH or audio-file id,
 * resolved through PlaybackResolver to a real URL, and swapped into the DataSpec. When parsing
 * yields nothing, the DataSpec is returned unchanged.
 */
package app.media

import timber.log.Timber

import android.net.Uri
import app.ext.parseUrl
import app.media3.AudioFileId
import app.media3.DashId
import com.google.android.exoplayer2.upstream.DataSpec

class MediaDataSpecResolver(
    private val mediaUrlResolver: PlaybackResolver,
) : DataSpecResolver {

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val dataSpecUri = dataSpec.uri.toString()
        Timber.takeIf { it.treeCount > 0 }?.d("resolveDataSpec [dataSpecUri: $dataSpecUri]")
        // blockingGet makes the calling thread wait for the resolution. If parseUrl returns null,
        // the original dataSpec is returned untouched.
        return dataSpecUri.parseUrl()?.let { streamSource ->
            when (streamSource) {
                is DashId -> mediaUrlResolver.resolveDash(streamSource, isFullLicense = true).map(ManifestUrlMapper)
                is AudioFileId -> {
                    mediaUrlResolver.resolveAudio(streamSource, resolveType = ResolveType2.FOR_DOWNLOADER).map(ExpirableUrlMapper)
                }
            }.blockingGet()
        }?.also { resolvedUriString ->
            Timber.takeIf { it.treeCount > 0 }?.d("resolveDataSpec [dataSpecUri: $dataSpecUri] [resolvedUriString: $resolvedUriString]")
        }?.let { resolvedUriString ->
            dataSpec.withUri(Uri.parse(resolvedUriString))
        } ?: dataSpec
    }

    /**
     * These mappers pick the URL out of each resolve result: the manifest URL for DASH, and the
     * expirable URL for audio files.
     */
    private object ManifestUrlMapper : (DashResolveType) -> String {

        override fun invoke(p1: DashResolveType): String = p1.manifestUrl
    }

    private object ExpirableUrlMapper : (ExpirableUrlResolveType) -> String {

        override fun invoke(p1: ExpirableUrlResolveType): String = p1.expirableUrl.url
    }
}
