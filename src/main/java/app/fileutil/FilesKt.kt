/*
 * Adds File extensions that hand deletion and copying to FileRecursiveBase, passing every argument
 * through unchanged.
 */
package app.fileutil

import java.io.File
import java.io.IOException
import kotlin.io.OnErrorAction

fun File.deleteRecursively(): Boolean = FileRecursiveBase.deleteRecursively(this)
fun File.copyTo(target: File, overwrite: Boolean = false, bufferSize: Int = DEFAULT_BUFFER_SIZE): File {
	return FileRecursiveBase.copyTo(this, target, overwrite, bufferSize)
}

/**
 * If onError is left null, that null is passed on to FileRecursiveBase.
 */
fun File.copyRecursively(
	target: File,
	overwrite: Boolean = false,
	onError: ((File, IOException) -> OnErrorAction)? = null
): Boolean {
	return FileRecursiveBase.copyRecursively(this, target, overwrite, onError)
}
