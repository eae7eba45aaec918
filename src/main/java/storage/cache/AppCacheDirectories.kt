/*
 * Resolves the app's cache directories and creates each one on access. Audio caches live under the
 * storage path from PlayerState unless another path is passed in, while video, diagnostic and log
 * caches live under the app files directory. Space checks and legacy-audio deletion go through
 * StorageManager, and migration moves both audio caches to a new storage path.
 */
package storage.cache

import android.content.Context
import app.player.PlayerState
import storage.SizeUnit
import java.io.File

class AppCacheDirectories(
    private val context: Context,
    private val appPrefs: PlayerState,
    private val storagesManager: StorageManager
) : CacheDirectories {

    override fun clearLegacyAudioCache() {
        audioLegacyCacheDir().apply {
            if (exists()) {
                storagesManager.deleteRecursively(absolutePath)
            }

        }
    }

    /**
     * A null storagePath falls back to the path from PlayerState, and a failed mkdirs is not
     * reported, so the returned File may not exist.
     */
    override fun audioLegacyCacheDir(storagePath: String?): File {
        return File(storagePath ?: appPrefs.getStoragePath(), "audio_cache").apply { if (!exists()) mkdirs() }
    }

    override fun videoCacheDir(): File {
        return File(context.applicationContext.filesDir, "video_cache")
            .apply { if (!exists()) mkdirs() }
    }

    override fun networkDiagnosticCacheDir(): File {
        return File(context.applicationContext.filesDir, "network_diagnostic_cache")
            .apply { if (!exists()) mkdirs() }
    }

    override fun userLogsCacheDir(): File {
        return File(context.applicationContext.filesDir, "user_logs_cache")
            .apply { if (!exists()) mkdirs() }
    }

    override fun audioExoCacheDir(storagePath: String?): File {
        return File(storagePath ?: appPrefs.getStoragePath(), "audio_cache_exo")
            .apply { if (!exists()) mkdirs() }
    }

    /**
     * Copies before deleting, so if the copy throws, the old directory is kept. Both old paths
     * come from appPrefs.getStoragePath().
     */
    override fun migrateLegacyCaches(storagePath: String) {
        // Migrate audio cache
        val newStorageCacheDir = audioLegacyCacheDir(storagePath)
        val oldStorageCacheDir = audioLegacyCacheDir()

        oldStorageCacheDir.copyRecursively(
            target = newStorageCacheDir,
            overwrite = true
        )

        oldStorageCacheDir.run {
            deleteRecursively()
        }

        // Migrate exo cache
        val newExoCacheDir = audioExoCacheDir(storagePath)
        val oldExoCacheDir = audioExoCacheDir()

        oldExoCacheDir.copyRecursively(
            target = newExoCacheDir,
            overwrite = true
        )

        oldExoCacheDir.run {
            deleteRecursively()
        }
    }

    /**
     * Free space is read in whole MB, so anything that truncates to 5 or less, such as 5.9 MB,
     * counts as too little.
     */
    override fun isFreeSpaceOk(): Boolean {
        return storagesManager.getFreeSpace(appPrefs.getStoragePath(), SizeUnit.MB) > 5
    }

    override fun hasSpaceForCaches(storagePath: String): Boolean {
        val currentCacheSize = storagesManager.getDirectorySize(audioLegacyCacheDir()) +
            storagesManager.getDirectorySize(audioExoCacheDir())

        // Ensure at least 10MB left as a buffer.
        val cacheBufferSize = 10 * SizeUnit.MB.inBytes()

        // Sizes are in bytes: with 100 MB cached and 105 MB free, 105 − 10 = 95 MB is below 100,
        // so this returns false.
        return currentCacheSize <= (storagesManager.getFreeSpace(storagePath) - cacheBufferSize)
    }
}
