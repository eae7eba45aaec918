/*
 * Builds a FileTreeWalk from this file, with shorthand properties for top-down and bottom-up
 * order.
 */
package app.fileutil

import java.io.File

fun File.walk(direction: FileWalkDirection): FileTreeWalk = FileTreeWalk(this, direction)

/**
 * Each read of these properties builds a new FileTreeWalk.
 */
val File.walkTopDown: FileTreeWalk
	get() = walk(FileWalkDirection.TOP_DOWN)

val File.walkBottomUp: FileTreeWalk
	get() = walk(FileWalkDirection.BOTTOM_UP)
