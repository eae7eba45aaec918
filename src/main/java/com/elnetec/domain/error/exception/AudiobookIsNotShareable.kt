/*
 * Exception with no message or cause; callers can only tell it apart by its type.
 */
package com.elnetec.domain.error.exception

class AudiobookIsNotShareable : Exception()
