/*
 * Splits a File's path into a root prefix and the segments after it, using the platform separator
 * character. rootLength decides how many leading characters count as the root, and components cuts
 * the path at that point.
 */
package app.fileutil

import java.io.File

/**
 * With '/' as the separator, "//server/share/x" finds separators at 0, 8 and 14, so this returns
 * 15; a path with no third separator returns its full length.
 */
private fun rootLength(path: String): Int {
	val separator = path.indexOf(File.separatorChar)
	if (separator == 0) {
		// UNIX or UNC
		if ((path.length > 1) && (path[1] == File.separatorChar)) {
			val nextSeparator = path.indexOf(File.separatorChar, 2)
			if (nextSeparator >= 0) {
				val nextSeparator2 = path.indexOf(File.separatorChar, nextSeparator + 1)
				return if (nextSeparator2 >= 0) nextSeparator2 + 1 else path.length
			}
		}
		// Rooted like "/abc"
		return 1
	} else if ((separator > 0) && (path[separator - 1] == ':')) {
		// Windows like "C:\abc"
		return separator + 1
	} else if ((separator == -1) && path.contains(':')) {
		// Windows like 'C:abc'
		return path.length
	} else {
		// Relative like "abc"
		return 0
	}
}

val File.components: FilePathComponents
	get() {
		val filePath: String = path
		val rootLength = rootLength(filePath)

		// With '/' as the separator, "/a/b" gives root "/" and a remainder of "a/b".
		val root = filePath.substring(0, rootLength)
		val filePathWithoutRoot = filePath.substring(rootLength)
		// Without this check, an empty remainder would split into one empty segment.
		val segments: List<File> = if (filePathWithoutRoot.isEmpty()) {
			listOf()
		} else {
			filePathWithoutRoot.split(File.separatorChar).map { File(it) }
		}
		return FilePathComponents(File(root), segments)
	}
