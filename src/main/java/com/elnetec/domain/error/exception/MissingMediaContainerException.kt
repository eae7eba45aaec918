/*
 * Empty exception type; code that catches it matches on the class alone.
 */
package com.elnetec.domain.error.exception

class MissingMediaContainerException : Exception()
