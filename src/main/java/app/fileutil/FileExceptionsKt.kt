/*
 * Formats a file error message as the file path, then " -> other" when a second file is given,
 * then ": reason" when a reason is given; for example "a", "b" and "x" give "a -> b: x".
 */
package app.fileutil

import java.io.File

private fun buildMessage(file: File, other: File?, reason: String?): String {
	val sb = StringBuilder("$file")
	if (other != null) sb.append(" -> $other")
	if (reason != null) sb.append(": $reason")
	return sb.toString()
}
