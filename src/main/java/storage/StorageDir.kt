/*
 * Pairs a directory with its storage type. The absolute path is computed once, on first access.
 */
package storage

import java.io.File

data class StorageDir(
    val file: File,
    val storageType: StorageType
) {
    private val absolutePathLazy by lazy { file.absolutePath }
    val absolutePath: String get() = absolutePathLazy
}
