/*
 * An IOException subclass with no message or cause, so any handler catching IOException also
 * catches it.
 */
package com.elnetec.domain.error.exception

import java.io.IOException

class ContentLengthHeaderMissingException : IOException()
