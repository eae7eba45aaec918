/*
 * Holds a path split into its root and its name segments.
 */
package app.fileutil

import java.io.File

data class FilePathComponents(val root: File, val segments: List<File>) {
	/**
	 * This is the number of segments, not counting the root.
	 */
	val size: Int get() = segments.size
}
