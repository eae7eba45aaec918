/*
 * Exception with no detail; because it extends IOException, any IOException handler also catches
 * it.
 */
package com.elnetec.domain.error.exception

import java.io.IOException

class OfflineModeException : IOException()
