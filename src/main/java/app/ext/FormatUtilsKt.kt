package app.ext

/** A remaining time in milliseconds as "mm:ss" (or "h:mm:ss"), like formatDuration. */
fun Int.formatTimeToString(): String = toLong().formatDuration()
