/*
 * Bare exception with no message or cause, identified solely by its type.
 */
package com.elnetec.domain.error.exception

class GoogleSignInException : Exception()
