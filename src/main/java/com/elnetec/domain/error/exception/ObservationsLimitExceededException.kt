/*
 * Exception without a message or cause, raised and matched purely by its type.
 */
package com.elnetec.domain.error.exception

class ObservationsLimitExceededException : Exception()
