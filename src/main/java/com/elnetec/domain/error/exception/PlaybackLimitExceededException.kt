/*
 * IOException subtype with no message, so generic I/O catch blocks also receive it.
 */
package com.elnetec.domain.error.exception

import java.io.IOException

class PlaybackLimitExceededException : IOException()
