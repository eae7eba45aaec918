/*
 * A plain Exception subclass with no message or cause, recognised only by its type.
 */
package com.elnetec.domain.error.exception

class StreamingWaitsForWifiException : Exception()
