/*
 * Contract for storage volumes, space queries and file listing or deletion, where free space
 * defaults to bytes but total space needs an explicit unit.
 */
package storage.cache

import storage.SizeUnit
import storage.StorageDir
import java.io.File

interface StorageManager {
    fun getVolumes(): Set<StorageDir>

    fun getFreeSpace(dir: String, sizeUnit: SizeUnit = SizeUnit.B): Long

    fun getInternalVolume(): StorageDir

    fun getTotalSpace(dir: String, sizeUnit: SizeUnit): Long

    fun listFiles(path: String): List<File>

    fun deleteRecursively(path: String): Boolean

    fun deleteFile(path: String): Boolean

    fun getDirectorySize(file: File): Long
}
