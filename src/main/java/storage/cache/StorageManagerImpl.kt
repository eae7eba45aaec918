/*
 * Answers storage queries with Android APIs. StatFs gives space figures divided into the requested
 * unit, getExternalFilesDirs gives external volumes that are kept only while mounted, and plain
 * File recursion lists, sizes and deletes trees. getVolumes joins the internal files directory
 * with the mounted external ones and logs them when Timber has trees planted.
 */
package storage.cache

import android.content.Context
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat
import androidx.core.os.EnvironmentCompat
import app.platform.FeatureFlags
import timber.log.Timber
import storage.SizeUnit
import storage.StorageDir
import storage.StorageType
import java.io.File

class StorageManagerImpl(private val context: Context) : StorageManager {

    /**
     * Walks depth-first and adds only regular files to list. A missing directory or a null
     * listFiles result, as for an unreadable directory or a plain file, adds nothing.
     */
    private fun collectFiles(dir: File, list: MutableList<File>) {
        if (!dir.exists()) return

        val files = dir.listFiles() ?: return
        for (i in files.indices) {
            if (files[i].isDirectory) {
                collectFiles(files[i], list)
            } else {
                list.add(files[i])
            }
        }
    }

    override fun getVolumes(): Set<StorageDir> {
        val volumes = mutableSetOf<StorageDir>()

        val internalVolume = getInternalVolume()
        val externalVolumes = getExternalVolumes()

        volumes.add(internalVolume)
        volumes.addAll(externalVolumes)

        if (Timber.treeCount > 0) Timber.d("Found ${volumes.size} possible storage directories")

        // The per-volume free-space loop runs only when debug logging is on, because it calls
        // StatFs once for each volume.
        if (FeatureFlags.instance.isDebugLoggingEnabled()) {
            for ((i, storageDir) in volumes.withIndex()) {
                val freeSpace = getFreeSpace(storageDir.absolutePath)
                val absolutePath = storageDir.file.absolutePath

                if (Timber.treeCount > 0) Timber.d("Storage[$i]: [absolutePath: $absolutePath] [freeSpace: $freeSpace]")
            }
        }

        return volumes
    }

    override fun getTotalSpace(dir: String, sizeUnit: SizeUnit): Long {
        val stat = StatFs(dir)
        // Integer division truncates, so a result smaller than one unit reads as 0.
        return ((stat.blockSizeLong * stat.blockCountLong) / sizeUnit.inBytes())
    }

    override fun getFreeSpace(dir: String, sizeUnit: SizeUnit): Long {
        val stat = StatFs(dir)
        return ((stat.availableBlocksLong * stat.blockSizeLong) / sizeUnit.inBytes())
    }

    override fun getInternalVolume() = StorageDir(file = context.filesDir, storageType = StorageType.INTERNAL)

    fun getExternalVolumes(): Set<StorageDir> {

        return ContextCompat.getExternalFilesDirs(context, null)
            .filterNotNull()
            .map {
                val state = EnvironmentCompat.getStorageState(it)
                val mounted = Environment.MEDIA_MOUNTED

                // Only mounted volumes are kept, and entries in any other state map to null and
                // are dropped by the following filterNotNull.
                if (state == mounted)
                    StorageDir(
                        file = it,
                        storageType = StorageType.EXTERNAL
                    )
                else {
                    if (Timber.treeCount > 0) Timber.d("Ignoring unwritable storage " + it.absolutePath)
                    null
                }
            }
            .filterNotNull()
            .toSet()
    }

    override fun listFiles(path: String): List<File> {
        val list = mutableListOf<File>()
        collectFiles(File(path), list)
        return list
    }

    /**
     * Deletes children depth-first before the directory itself. Failed child deletes are ignored,
     * and only the final delete of path decides the returned value.
     */
    override fun deleteRecursively(path: String): Boolean {
        return File(path).apply {
            if (exists()) {
                listFiles()?.forEach {
                    if (it.isDirectory) {
                        deleteRecursively(it.absolutePath)
                    } else {
                        it.delete()
                    }
                }
            }
        }.delete()
    }

    override fun deleteFile(path: String): Boolean {
        return File(path).let {
            return it.delete()
        }
    }

    override fun getDirectorySize(file: File): Long {
        // Sums file lengths recursively, and a path that cannot be listed, including a plain file,
        // contributes 0 rather than its length.
        return file.listFiles()?.fold(0L) { acc, file ->
            val size = if (file.isFile) {
                file.length()
            } else {
                getDirectorySize(file)
            }

            acc + size
        } ?: return 0L
    }
}
