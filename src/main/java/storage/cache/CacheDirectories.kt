/*
 * Contract for locating app cache directories and checking storage space, where the two audio
 * directories take an optional storage path that defaults to null.
 */
package storage.cache

import java.io.File

interface CacheDirectories {
    fun clearLegacyAudioCache()

    fun audioExoCacheDir(storagePath: String? = null): File

    fun userLogsCacheDir(): File

    fun hasSpaceForCaches(storagePath: String): Boolean

    fun networkDiagnosticCacheDir(): File

    fun isFreeSpaceOk(): Boolean

    fun migrateLegacyCaches(storagePath: String)

    fun videoCacheDir(): File

    fun audioLegacyCacheDir(storagePath: String? = null): File
}
